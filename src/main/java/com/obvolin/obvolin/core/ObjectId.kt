package com.obvolin.obvolin.core

import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicInteger

/**
 * A 12-byte id made on the device (seconds since the epoch, a random value fixed per process and a
 * counter), written as 24 hex digits, so new objects have their id before the server sees them.
 */
class ObjectId private constructor(
    private val timestamp: Int,
    private val counter: Int
) {

    fun toHexString(): String {
        val bytes = ByteArray(12)
        putInt(bytes, 0, timestamp)
        putInt(bytes, 4, RANDOM_VALUE1)
        bytes[8] = RANDOM_VALUE2.toByte()
        bytes[9] = (counter shr 16).toByte()
        bytes[10] = (counter shr 8).toByte()
        bytes[11] = counter.toByte()
        return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    override fun toString() = toHexString()

    companion object {
        private val random = SecureRandom()
        private val RANDOM_VALUE1 = random.nextInt()
        private val RANDOM_VALUE2 = random.nextInt(0x100)
        private val NEXT_COUNTER = AtomicInteger(random.nextInt())

        fun get(): ObjectId = ObjectId(
            (System.currentTimeMillis() / 1000).toInt(),
            NEXT_COUNTER.getAndIncrement() and 0x00ffffff
        )

        private fun putInt(bytes: ByteArray, offset: Int, value: Int) {
            bytes[offset] = (value shr 24).toByte()
            bytes[offset + 1] = (value shr 16).toByte()
            bytes[offset + 2] = (value shr 8).toByte()
            bytes[offset + 3] = value.toByte()
        }
    }
}
