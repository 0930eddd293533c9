package com.cyvafen.classrooms.api

import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions

/**
 * The classrooms' file bucket's address, a setting beside ApiBaseUrl: `-Dcyvafen.s3.endpoint=...` on the
 * JVM points the uploads at another S3 (path-style, `/{bucket}/{key}`); unset, the SDK's own S3 endpoint.
 */
object S3Endpoint {

    const val PROPERTY = "cyvafen.s3.endpoint"

    fun applyTo(client: AmazonS3Client) = System.getProperty(PROPERTY)?.let {
        client.setEndpoint(it)
        client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
    }
}
