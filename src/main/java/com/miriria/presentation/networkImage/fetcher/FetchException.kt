package com.miriria.presentation.networkImage.fetcher

/**
 * when exception occur while fetching image from network
 */
internal class FetchException : RuntimeException()
