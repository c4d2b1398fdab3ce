/*
 * Exception that carries only an integer errorCode, with no message, for the code that catches it.
 */
package com.elrino.audio.exception

class RenameException(val errorCode: Int) : Exception()
