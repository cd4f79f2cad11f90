/*
 * Installs Ktor content negotiation on an HTTP client configuration so request and response bodies
 * are serialized and parsed with the App.json instance.
 */
package org.melravik.eyes.net

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import org.melravik.eyes.android.App

private val contentNegotiationConfig: ContentNegotiation.Config.() -> Unit = {
    json(App.json)
}

object InstallJsonNegotiation : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation, contentNegotiationConfig)
    }
}
