/*
 * Specializes the generic EventBus to carry File values, which PdfFileDownloader uses to announce
 * downloaded files.
 */
package com.cyvafen.utilitiesandroid.filedownloader

import com.cyvafen.utilitiesandroid.eventbus.EventBus

import java.io.File

class FileDownloaderEventBus : EventBus<File>()
