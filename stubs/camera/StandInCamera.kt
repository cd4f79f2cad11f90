// Stand-in for the camera device's pictures, which this host cannot make: CameraX runs on its camera2 back end over
// the cameras that the host gives, but a still capture is answered here. The capture writes a small real JPEG (one
// solid colour, the size CameraX asked for) into the image reader that CameraX made for it, and reports the capture
// as started and completed, so CameraX saves the file and calls the app back as a device would.
package camera

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ImageReader
import android.os.SystemClock
import android.view.Surface
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.CameraXConfig
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

object StandInCamera {
    /** The image readers CameraX made for still captures, by the surface that a capture request names. */
    private val readers = ConcurrentHashMap<Surface, Reader>()

    /** CameraX's camera2 config, with still captures answered by this stand-in; give it to ProcessCameraProvider.configureInstance. */
    fun config(): CameraXConfig {
        val camera2 = Camera2Config.defaultConfig()
        val cameras = camera2.getCameraFactoryProvider(null)!!
        val useCaseConfigs = camera2.getUseCaseConfigFactoryProvider(null)!!
        return CameraXConfig.Builder.fromConfig(camera2)
            .setCameraFactoryProvider { context, threadConfig, selector, timeout, config, streamSpecs ->
                val factory = cameras.newInstance(context, threadConfig, selector, timeout, config, streamSpecs)
                object : CameraFactory by factory {
                    private val wrapped = ConcurrentHashMap<String, CameraInternal>()
                    override fun getCamera(cameraId: String) = wrapped.getOrPut(cameraId) { Camera(factory.getCamera(cameraId)) }
                }
            }
            .setUseCaseConfigFactoryProvider { context ->
                val factory = useCaseConfigs.newInstance(context)
                UseCaseConfigFactory { type, mode ->
                    val config = factory.getConfig(type, mode)
                    if (type != UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) config
                    else MutableOptionsBundle.from(config ?: MutableOptionsBundle.create()).apply {
                        insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { width, height, format, maxImages, _ -> Reader(width, height, format, maxImages) })
                    }
                }
            }
            .build()
    }

    /** A camera whose control answers still captures itself. */
    private class Camera(private val camera: CameraInternal) : CameraInternal by camera {
        private val control = object : CameraControlInternal by camera.cameraControlInternal {
            override fun submitStillCaptureRequests(captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int): ListenableFuture<List<Void?>> {
                for (config in captureConfigs) {
                    config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
                    config.surfaces.mapNotNull { readers[it.surface.get()] }.forEach { it.take() }
                    config.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult.create()) }
                }
                return Futures.immediateFuture(captureConfigs.map { null })
            }
        }

        override fun getCameraControlInternal(): CameraControlInternal = control
    }

    /** An image reader that receives the stand-in's pictures; its surface is a real reader's, for the capture session. */
    private class Reader(private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int) : ImageReaderProxy {
        private val reader = ImageReader.newInstance(width, height, format, maxImages)
        private val images = ArrayDeque<ImageProxy>()
        private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null

        init {
            readers[reader.surface] = this
        }

        /** A picture: one solid colour, compressed to JPEG. */
        fun take() {
            val bytes = ByteArrayOutputStream().also {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 110, 60)) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }.toByteArray()
            synchronized(images) { images.addLast(Jpeg(width, height, bytes)) }
            listener?.let { (listener, executor) -> executor.execute { listener.onImageAvailable(this) } }
        }

        override fun acquireLatestImage(): ImageProxy? = synchronized(images) {
            while (images.size > 1) images.removeFirst().close()
            images.removeFirstOrNull()
        }

        override fun acquireNextImage(): ImageProxy? = synchronized(images) { images.removeFirstOrNull() }

        override fun close() {
            readers.remove(reader.surface)
            reader.close()
        }

        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = format
        override fun getMaxImages() = maxImages
        override fun getSurface(): Surface = reader.surface

        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener to executor
        }

        override fun clearOnImageAvailableListener() {
            listener = null
        }
    }

    /** A JPEG picture in one plane. */
    private class Jpeg(private val width: Int, private val height: Int, bytes: ByteArray) : ImageProxy {
        private val plane = object : ImageProxy.PlaneProxy {
            private val buffer = ByteBuffer.wrap(bytes)
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = buffer
        }
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), SystemClock.elapsedRealtimeNanos(), 0, Matrix(), 0)
        private var crop = Rect(0, 0, width, height)

        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, width, height)
        }

        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo(): ImageInfo = info
        override fun getImage() = null
    }
}
