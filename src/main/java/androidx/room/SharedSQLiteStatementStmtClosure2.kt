package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.ComponentActivityLambda3
import androidx.camera.core.Logger
import androidx.collection.MapCollections
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandleSupportSavedStateHandlesVMClosure
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.viewpager2.widget.FakeDrag
import androidx.work.impl.constraints.ConstraintsState

import aws.sdk.kotlin.runtime.auth.credentials.DefaultChainCredentialsProvider
import aws.sdk.kotlin.runtime.auth.credentials.ProfileCredentialsProvider
import aws.sdk.kotlin.runtime.auth.credentials.SsoCredentialsProvider
import aws.sdk.kotlin.runtime.auth.credentials.profile.RoleArn
import aws.sdk.kotlin.runtime.config.imds.EC2MetadataError
import aws.sdk.kotlin.runtime.config.imds.ImdsClient
import aws.sdk.kotlin.runtime.config.profile.AwsSharedConfig
import aws.sdk.kotlin.runtime.region.RegionProvider
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProviderChain
import aws.smithy.kotlin.runtime.auth.awssigning.CanonicalRequest
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

import com.google.android.gms.tasks.zzad
import com.suparnatural.core.fs.FileType

import io.ktor.client.HttpClientClosure
import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.util.CoroutinesUtilsSilentSupervisorInlinedCoroutineExceptionHandlerClosure

import java.io.File

import kotlin.collections.ArrayDeque
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.getOrCreateModule
import kotlin.reflect.jvm.internal.impl.types.KotlinType

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJobImpl
import kotlinx.coroutines.flow.Flow

import okhttp3.HttpUrl

import org.melravik.eyes.android.R

/** Several merged zero-argument lambdas; [id] selects which body runs on [receiver]. */
class SharedSQLiteStatementStmtClosure2(
    val id: Int,
    val receiver: Any,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Only ids 6 and 8 reach this method. Id 6 expects a DefaultChainCredentialsProvider receiver;
     * any other id falls through to the ProfileCredentialsProvider cast.
     */
    fun buildImdsClient(): ImdsClient {
        when (id) {
            6 -> {
                val provider = receiver as DefaultChainCredentialsProvider
                val configure = HttpClientClosure(7, provider)
                val builder = ImdsClient.Builder()
                // The builder is configured before the client is constructed, so the client sees
                // the configured values.
                configure.invoke(builder)
                return ImdsClient(builder)
            }
            else -> {
                val provider = receiver as ProfileCredentialsProvider
                val configure = HttpClientClosure(8, provider)
                val builder = ImdsClient.Builder()
                configure.invoke(builder)
                return ImdsClient(builder)
            }
        }
    }

    /**
     * Each id expects its own receiver type. A receiver of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> (receiver as MapCollections).createNewStatement()

            1 -> {
                val owner = receiver as ViewModelStoreOwner
                FakeDrag(owner, SavedStateHandleSupportSavedStateHandlesVMClosure())
                    .get(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
            }

            2 -> {
                val controller = receiver as NavController
                NavInflater(controller.context, controller._navigatorProvider)
            }

            3 -> {
                val fragment = receiver as NavHostFragment
                val context: Context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller: NavController = NavHostController(context)
                // Re-homes the lifecycle observer only when the owner changes, so the observer is
                // never registered twice on the same lifecycle.
                if (fragment != controller.lifecycleOwner) {
                    val lifecycleOwner: LifecycleOwner? = controller.lifecycleOwner
                    val lifecycleObserver = controller.lifecycleObserver
                    // A controller with no previous owner has nothing to detach; the observer is
                    // simply added to the fragment's lifecycle.
                    if (lifecycleOwner != null) {
                        val lifecycle: Lifecycle? = lifecycleOwner.lifecycle
                        lifecycle?.removeObserver(lifecycleObserver)
                    }
                    controller.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(lifecycleObserver)
                }
                val viewModelStore: ViewModelStore = fragment.viewModelStore
                val factory = NavControllerViewModel.FACTORY
                // The view model is swapped only while the back stack is still empty; once entries
                // exist, changing the store throws, so this must run before any setGraph call
                // below.
                if (controller.viewModel !=
                    FakeDrag(viewModelStore, factory, 0).get(NavControllerViewModel::class.java) as NavControllerViewModel
                ) {
                    if (!controller.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controller.viewModel =
                        FakeDrag(viewModelStore, factory, 0).get(NavControllerViewModel::class.java) as NavControllerViewModel
                }
                val dialogContext = fragment.requireContext()
                val dialogFragmentManager: FragmentManager = fragment.childFragmentManager
                val dialogNavigator = DialogFragmentNavigator(dialogContext, dialogFragmentManager)
                val provider: NavigatorProvider = controller._navigatorProvider
                // The dialog navigator is registered before the fragment navigator, and both are
                // registered before restored state is applied and a graph is set.
                provider.addNavigator(dialogNavigator)
                val fragmentContext = fragment.requireContext()
                val childFragmentManager: FragmentManager = fragment.childFragmentManager
                val fragmentId = fragment.id
                // Fall back to the default container when the fragment has no usable id
                val containerId = if (fragmentId == 0 || fragmentId == -1) R.id.nav_host_fragment_container else fragmentId
                provider.addNavigator(FragmentNavigator(fragmentContext, childFragmentManager, containerId))
                val navControllerState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                // Restored state is present only after recreation; on a first launch this whole
                // block is skipped and the controller starts empty.
                if (navControllerState != null) {
                    // The class loader is set before any array or bundle is read, so the parcelled
                    // back stack entries can be unmarshalled.
                    navControllerState.classLoader = context.classLoader
                    controller.navigatorStateToRestore = navControllerState.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore = navControllerState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.backStackStates
                    // Cleared before refilling so stale saved stacks never mix with the restored
                    // ones.
                    backStackStates.clear()
                    val backStackDestIds = navControllerState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The two lists are parallel: the id at index i pairs with the string at index
                    // i. If either list is missing, no pairs are restored.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            controller.backStackMap.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val backStackStateIds = navControllerState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStateIds != null) {
                        for (stateId in backStackStateIds) {
                            val parcelables = navControllerState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$stateId"
                            )
                            // A state id whose array is absent is skipped rather than stored as an
                            // empty deque.
                            if (parcelables != null) {
                                // The deque keeps the parcelled order, so the first element stays
                                // at the head.
                                val deque = ArrayDeque<NavBackStackEntryState>(parcelables.size)
                                for (parcelable: Parcelable in parcelables.iterator()) {
                                    deque.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackStates[stateId] = deque
                            }
                        }
                    }
                    controller.deepLinkHandled = navControllerState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Consuming the restored state and then re-registering under the same key keeps it
                // saved again on the next save cycle.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    ComponentActivityLambda3(3, controller)
                )
                // A graph id restored from saved state takes precedence over one passed in the
                // fragment arguments.
                val graphIdState: BaseBundle? = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphIdState != null) {
                    fragment.graphId = graphIdState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    ComponentActivityLambda3(4, fragment)
                )
                val graphId = fragment.graphId
                // Zero means no graph. With no saved id and no argument id the controller is
                // returned without a graph, leaving the caller to set one.
                if (graphId != 0) {
                    controller.setGraph(controller.navInflater.inflate(graphId), null)
                } else {
                    val arguments: Bundle? = fragment.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs: Bundle? =
                        arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        // Start destination arguments are applied only when the graph comes from
                        // the arguments; a restored graph id is inflated with null arguments.
                        controller.setGraph(controller.navInflater.inflate(argumentGraphId), startDestinationArgs)
                    }
                }
                controller
            }

            4 -> {
                val helper = receiver as FrameworkSQLiteOpenHelper
                val openHelper: SQLiteOpenHelper
                // The no-backup directory is used only for named databases; a null name falls
                // through to the else branch unchanged.
                if (helper.name != null && helper.useNoBackupDirectory) {
                    val noBackupFilesDir: File = helper.context.noBackupFilesDir
                    // For example, a name of "app.db" resolves to an absolute path of the form
                    // noBackupFilesDir/app.db.
                    val absolutePath = File(noBackupFilesDir, helper.name).absolutePath
                    val callback: SupportSQLiteOpenHelper.Callback = helper.callback
                    openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                        helper.context, absolutePath, zzad(18, null), callback, helper.allowDataLossOnRecovery
                    )
                } else {
                    val callback: SupportSQLiteOpenHelper.Callback = helper.callback
                    openHelper = FrameworkSQLiteOpenHelper.OpenHelper(
                        helper.context, helper.name, zzad(18, null), callback, helper.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging follows the helper's flag on both branches, after the open
                // helper has been built.
                openHelper.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
                openHelper
            }

            // The result has one null slot per input flow, so its size always equals the number of
            // flows.
            5 -> arrayOfNulls<ConstraintsState>((receiver as Array<out Flow<*>>).size)

            6 -> buildImdsClient()

            7 -> buildMessage()

            8 -> buildImdsClient()

            9 -> buildMessage()

            10 -> buildMessage()

            11 -> buildMessage()

            12 -> buildMessage()

            13 -> buildMessage()

            14 -> buildMessage()

            15 -> buildMessage()

            16 -> buildMessage()

            17 -> buildMessage()

            18 -> buildMessage()

            19 -> {
                // The exception is built and returned rather than thrown; the caller decides
                // whether to throw it.
                val message = "No identity could be resolved from the chain: " + (receiver as CredentialsProviderChain)
                SerializationException(message, null)
            }

            20 -> {
                val file = receiver as File
                // A path that does not exist is neither a directory nor a file, so it maps to
                // Unknown.
                when {
                    file.isDirectory -> FileType.Directory
                    file.isFile -> FileType.Regular
                    else -> FileType.Unknown
                }
            }

            21 -> {
                // The supervisor job keeps one failed child from cancelling its siblings.
                val context: CoroutineContext = SupervisorJobImpl(null) +
                    CoroutinesUtilsSilentSupervisorInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key)
                val engine = receiver as HttpClientEngineBase
                // The engine's dispatcher is added after the job and handler. The name takes the
                // form "<engineName>-context", for example "okhttp-context".
                context.plus(engine.dispatcher).plus(CoroutineName("${engine.engineName}-context"))
            }

            22 -> (receiver as HttpCallValidator).expectSuccess

            23 -> {
                val iterator: Iterator<*> = when (id) {
                    23 -> Logger.iterator(receiver as Array<*>)
                    else -> (receiver as Iterable<*>).iterator()
                }
                iterator
            }

            24 -> {
                val iterator: Iterator<*> = when (id) {
                    23 -> Logger.iterator(receiver as Array<*>)
                    else -> (receiver as Iterable<*>).iterator()
                }
                iterator
            }

            25 -> getOrCreateModule((receiver as KDeclarationContainerImpl).jClass)

            26 -> KMutableProperty0Impl.Setter(receiver as KMutableProperty0Impl<Any?>)

            27 -> KMutableProperty1Impl.Setter(receiver as KMutableProperty1Impl<Any?, Any?>)

            28 -> KMutableProperty2Impl.Setter(receiver as KMutableProperty2Impl<Any?, Any?, Any?>)

            else -> {
                val upperBounds: List<KotlinType> = (receiver as KTypeParameterImpl).descriptor.upperBounds
                // Every upper bound of the type parameter is wrapped one to one, so the result has
                // the same size and order as the bounds.
                upperBounds.map { type -> KTypeImpl(type, null) }
            }
        }
    }

    /**
     * Messages are built only when this method is called, so the receivers are not formatted until
     * a message is needed.
     */
    fun buildMessage(): String {
        return when (id) {
            7 -> {
                val expiration: Instant? = (receiver as Credentials).expiration
                "obtained credentials from container metadata service; expiration=" +
                    expiration?.format(TimestampFormat.ISO_8601)
            }

            9 -> "Loading credentials from profile `${(receiver as AwsSharedConfig).activeProfile.name}`"

            10 -> "Assuming role `${(receiver as RoleArn).roleArn}`"

            11 -> "Attempting to load token using token provider for sso-session: `${(receiver as SsoCredentialsProvider).ssoSessionName}`"

            12 -> {
                val error = receiver as Throwable
                "Non retryable IMDS error: statusCode=${(error as EC2MetadataError).statusCode}; ${error.message}"
            }

            13 -> "failed to resolve region from " + (receiver as RegionProvider)

            14 -> "Canonical request:\n" + (receiver as CanonicalRequest).requestString

            15 -> "proxy select start: url=" + (receiver as HttpUrl)

            // Reads the shared counter at call time, so the message reports the attempt number
            // current when it is built.
            16 -> "retrying request, attempt " + (receiver as Ref.IntRef).element

            17 -> "resolved endpoint: " + (receiver as Endpoint)

            else -> "Attempting to resolve identity from " + (receiver as IdentityProvider)
        }
    }
}
