/*
 * Tests ReportInfoUploader, which takes a TokenManager and sends a list of ACMRecord through a_2.
 * a_2.a replies with Code OK when the request carries all three credentials and a JSON array of
 * logs. One test swaps in ReplyingSender to script that reply. The cases cover success, empty
 * input, missing credentials, records that are not JSON, and the reply's Code.
 */
package com.pellalix.prd.sms.auth.logger

import com.pellalix.prd.sms.auth.TokenManager
import a.a.a.a.a.a.a_2
import com.pellalix.prd.sms.auth.Tokens
import com.pellalix.prd.sms.auth.net.UploadInfoRequest
import com.pellalix.tools.logger.model.ACMRecord
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
class ReportInfoUploaderTest {
    private val tokens = Tokens("sts", "key-id", "secret")

    /**
     * Tokens may be null, giving a TokenManager that hands out no credentials.
     */
    private fun uploader(tokens: Tokens?) = ReportInfoUploader<ACMRecord>(TokenManager(tokens))

    @Test
    fun aBatchOfRecordsIsUploaded() {
        assertTrue(uploader(tokens).upload(listOf(ACMRecord("""{"event":"login"}"""), ACMRecord("""{"event":"sms"}"""))))
    }

    @Test
    fun anEmptyBatchCountsAsUploadedWithoutTokens() {
        // An empty or null batch counts as uploaded even when there are no tokens.
        assertTrue(uploader(null).upload(emptyList()))
        assertTrue(uploader(null).upload(null))
    }

    @Test
    fun missingOrEmptyTokensFail() {
        val record = listOf(ACMRecord("{}"))
        assertFalse(uploader(null).upload(record))
        // All three credentials are required: an empty or null value in any one makes upload
        // return false.
        assertFalse(uploader(Tokens("", "key-id", "secret")).upload(record))
        assertFalse(uploader(Tokens("sts", null, "secret")).upload(record))
        assertFalse(uploader(Tokens("sts", "key-id", "")).upload(record))
    }

    @Test
    fun aRecordThatIsNotJsonIsDroppedAndTheRestAreSent() {
        // The record that is not JSON is dropped, and the rest still form a JSON array, so the
        // upload succeeds.
        assertTrue(uploader(tokens).upload(listOf(ACMRecord("not json"), ACMRecord("""{"event":"login"}"""))))
    }

    @Test
    @Config(shadows = [ReplyingSender::class])
    fun theRepliesCodeDecidesAndAReplyThatIsNotJsonFails() {
        val records = listOf(ACMRecord("{}"))
        // Any Code other than OK fails, and a reply that is not JSON also yields false rather than
        // an exception.
        ReplyingSender.reply = """{"Code":"Throttling"}"""
        assertFalse(uploader(tokens).upload(records))
        ReplyingSender.reply = "<html>502</html>"
        assertFalse(uploader(tokens).upload(records))
        ReplyingSender.reply = """{"Code":"OK"}"""
        assertTrue(uploader(tokens).upload(records))
    }

    /** The SDK's sender, answering with the reply that a test sets. */
    @Implements(a_2::class)
    class ReplyingSender {
        companion object {
            /**
             * Shared by every upload in the test, so it is set before each call.
             */
            var reply = ""

            @JvmStatic
            @Implementation
            fun a(request: UploadInfoRequest): String = reply
        }
    }

    /**
     * Building the uploader without a TokenManager is expected to throw IllegalAccessException.
     */
    @Test(expected = IllegalAccessException::class)
    fun anUploaderNeedsATokenManager() {
        ReportInfoUploader<ACMRecord>()
    }
}
