package com.cyvafen.vidas.bottombannerconfig

//Data Bottom Banner
class BannerModel
