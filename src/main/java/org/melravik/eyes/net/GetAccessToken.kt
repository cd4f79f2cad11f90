package org.melravik.eyes.net

import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.kotlin.core.Amplify

import kotlinx.coroutines.CoroutineScope

// Fetches the Cognito access token, falling back to "" on any failure
class GetAccessToken : suspend (CoroutineScope) -> String {
    /**
     * Any failure, a non-Cognito session or a missing token all yield "", so callers must treat an
     * empty string as having no token.
     */
    override suspend fun invoke(scope: CoroutineScope): String = scope.runCatching {
        (Amplify.Auth.fetchAuthSession() as AWSCognitoAuthSession)
            .userPoolTokensResult.value?.accessToken
    }.getOrNull() ?: ""
}
