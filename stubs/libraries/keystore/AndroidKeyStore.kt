// Stand-in for the device's Android Keystore (the JCA provider "AndroidKeyStore"), which
// Robolectric lacks: an in-memory KeyStore of type "AndroidKeyStore" and a KeyGenerator "AES"
// initialised with a KeyGenParameterSpec, which is what androidx.security.crypto's MasterKey and
// EncryptedSharedPreferences (through Tink's Android keystore client) use. The keys are plain AES
// keys kept in this process only; encryption itself is done by the JDK's own AES/GCM cipher.
// AndroidKeyStore.install() adds the provider once, where the tests and the start set up the host;
// where a provider of that name is already present (as on a device) it changes nothing.
package keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStore {

    const val PROVIDER_NAME = "AndroidKeyStore"

    @Synchronized
    fun install() {
        if (Security.getProvider(PROVIDER_NAME) == null) {
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}

class AndroidKeyStoreProvider : Provider(
    AndroidKeyStore.PROVIDER_NAME, 1.0, "In-memory stand-in for the Android Keystore"
) {
    private class Entry(val key: SecretKey, val created: Date)

    private val storedKeys = ConcurrentHashMap<String, Entry>()

    init {
        putService(object : Service(
            this, "KeyStore", AndroidKeyStore.PROVIDER_NAME, InMemoryKeyStore::class.java.name, null, null
        ) {
            override fun newInstance(constructorParameter: Any?): Any = InMemoryKeyStore()
        })
        putService(object : Service(
            this, "KeyGenerator", "AES", AesKeyGenerator::class.java.name, null, null
        ) {
            override fun newInstance(constructorParameter: Any?): Any = AesKeyGenerator()
        })
    }

    private inner class InMemoryKeyStore : KeyStoreSpi() {

        /**
         * The stream and password are ignored here, while the Android Keystore throws
         * IllegalArgumentException when either is non-null.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}

        override fun engineStore(stream: OutputStream?, password: CharArray?) {
            throw UnsupportedOperationException("The Android Keystore cannot be exported")
        }

        /**
         * The key handed back is the SecretKeySpec itself, so its getEncoded gives the raw bytes;
         * a key from the Android Keystore gives null there, because its material never leaves the
         * keystore.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = storedKeys[alias]?.key

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

        override fun engineGetCertificate(alias: String): Certificate? = null

        override fun engineGetCreationDate(alias: String): Date? = storedKeys[alias]?.created

        override fun engineSetKeyEntry(
            alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?
        ) {
            require(key is SecretKey) { "Only secret keys are kept" }
            storedKeys[alias] = Entry(key, Date())
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            throw UnsupportedOperationException("Keys are set as Key objects")
        }

        /**
         * The Android Keystore keeps trusted certificate entries, while this one refuses them.
         */
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            throw UnsupportedOperationException("Certificates are not kept")
        }

        override fun engineDeleteEntry(alias: String) {
            storedKeys.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedKeys.keys.toList())

        override fun engineContainsAlias(alias: String): Boolean = storedKeys.containsKey(alias)

        override fun engineSize(): Int = storedKeys.size

        override fun engineIsKeyEntry(alias: String): Boolean = storedKeys.containsKey(alias)

        override fun engineIsCertificateEntry(alias: String): Boolean = false

        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    /**
     * Generates an AES key of the spec's size and keeps it under the spec's alias. The spec is read
     * by its getters, so a KeyGenParameterSpec from any class loader is accepted.
     */
    private inner class AesKeyGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var keySizeBits = 256
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            throw IllegalStateException("An AndroidKeyStore key needs a KeyGenParameterSpec")
        }

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            if (params == null || params.javaClass.name != "android.security.keystore.KeyGenParameterSpec") {
                throw java.security.InvalidAlgorithmParameterException("A KeyGenParameterSpec is needed")
            }
            // Only the alias and the key size are read. The spec's purposes, block modes, paddings
            // and authentication rules are ignored here, while the Android Keystore enforces them
            // whenever the key is used.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            keySizeBits = if (size > 0) size else 256
            if (random != null) this.random = random
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            throw IllegalStateException("An AndroidKeyStore key needs a KeyGenParameterSpec")
        }

        override fun engineGenerateKey(): SecretKey {
            val keyAlias = alias ?: throw IllegalStateException("Not initialised")
            val bytes = ByteArray(keySizeBits / 8)
            random.nextBytes(bytes)
            val key = SecretKeySpec(bytes, "AES")
            storedKeys[keyAlias] = Entry(key, Date())
            return key
        }
    }
}
