package org.melravik.eyes.upload

/**
 * Represents UI Feedback for [NetUploader]. It allows initialization of UI specific to
 * [NetUploader] and provides progress functions.
 */
interface UiFeedback {
    /**
     * This method is called before making any network calls/notifying server of upload, this is a good
     * place to show a progress dialog if total is not provided.
     */
    suspend fun initialize(): Boolean

    /**
     * This method is called after each picture upload, to report progress to UI;
     * If UI does not support reporting this data, this method can do nothing.
     */
    suspend fun progress(progress: Int, total: Int)

    /**
     * Called when an error occurs during the upload, [error] describes the kind of failure.
     */
    suspend fun error(error: UiError)

    /**
     * This method is called after the batch has been added to the network queue, or asserted
     * complete, and provides the number of forms that have been uploaded.
     * @param forms the number of forms that have been uploaded.
     */
    fun uploadForms(forms: Int)

    /**
     * This method is called when the upload completes with an appropriate message, if applicable.
     * @param message a message to present to the user, or null if no other information should be
     * shown
     */
    fun done(message: Any?)

    /**
     * This method should dismiss any progress indicator previously shown by [NetUploader]
     */
    fun dismiss()
}
