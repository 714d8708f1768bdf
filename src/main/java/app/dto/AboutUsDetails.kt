package app.dto

import app.network2.BaseResponse

//This is the bean class of the about us payload

data class AboutUsDetails(
    var aboutUsUrl: AboutUsUrl
) : BaseResponse()
