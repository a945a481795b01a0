/*
 * Keeps one secret string encrypted by a key held in the Android Key Store, with the Base64
 * ciphertext saved in SharedPreferences. writeSecret first makes sure the key exists through
 * createKeyIfMissing, then encrypts and saves; readSecret reverses those steps, and hasSecret
 * checks both the key entry and the saved ciphertext. Every method depends on keyStore having been
 * loaded by the constructor. On API 23 and later an AES-GCM key is used, with a random IV saved
 * next to the ciphertext; below that an RSA pair is used, encrypting with the public key and
 * decrypting with the private key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import logging.ErrorLogger;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.security.auth.x500.X500Principal;

/**
 * Keeps a secret string encrypted with a key held in the Android Key Store.
 * The ciphertext (and, on API 23 and later, the GCM IV) is kept in
 * SharedPreferences. Below API 23 an RSA key pair is used instead of an AES key.
 */
public final class SecretStore {

    private static final String KEY_ALIAS = "CYIoFo9SJb";
    private static final int YEARS_VALIDITY = 30;
    public static final String GCM_MODE = "AES/GCM/NoPadding";

    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    /**
     * Stays null if loading fails in the constructor; each method's first call on it then throws,
     * and its catch logs the error and returns false, returns null or does nothing.
     */
    public KeyStore keyStore;


    public SecretStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("i2vK0jS9mw", Context.MODE_PRIVATE);
        editor = prefs.edit();
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Key Store takes no input stream, but its entries can only be read after
            // load has been called.
            keyStore.load(null);
        } catch (Exception ex) {
            ErrorLogger.getInstance().log(ex);
        }
    }

    /**
     * @return {@code true} if the key exists and an encrypted value has been stored.
     */
    public boolean hasSecret() {
        try {
            // The key entry and the saved ciphertext must both be present; either one alone counts
            // as no secret.
            boolean foundKey = keyStore.getEntry(KEY_ALIAS, null) != null;
            boolean hasBytes = prefs.getString("Xgrc1zwOsH", null) != null;
            return foundKey && hasBytes;
        } catch (Exception ex) {
            ErrorLogger.getInstance().log(ex);
            return false;
        }
    }

    /**
     * @return the decrypted value, or {@code null} on any failure.
     */
    public String readSecret() {
        try {
            String stored = prefs.getString("Xgrc1zwOsH", null);
            // When nothing has been written, stored is null, decoding throws, and the catch
            // returns null.
            byte[] ciphertext = Base64.decode(stored, Base64.DEFAULT);
            String secret;
            // The branch is picked by the running SDK, so it matches the key type that
            // createKeyIfMissing made on the same device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
                Cipher cipher = Cipher.getInstance(GCM_MODE);
                byte[] iv = Base64.decode(prefs.getString("9QrLl7P3Bf", null), Base64.DEFAULT);
                // The tag length is 128 bits, and the IV must be the one saved by writeSecret, or
                // doFinal fails and null is returned.
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
                secret = new String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8);
            } else {
                KeyStore.PrivateKeyEntry entry =
                        (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
                secret = new String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8);
            }
            return secret;
        } catch (Exception ex) {
            ErrorLogger.getInstance().log(ex);
            return null;
        }
    }

    /**
     * Encrypt the value with the Key Store key, creating the key first if it
     * is missing, and persist the ciphertext.
     *
     * @param secret plaintext to store.
     */
    public void writeSecret(String secret) {
        try {
            // Creating the key first means the getKey and getEntry calls below find an entry under
            // the alias.
            createKeyIfMissing();

            int sdk = Build.VERSION.SDK_INT;
            Cipher cipher;
            byte[] encrypted;
            if (sdk >= Build.VERSION_CODES.M) {
                SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
                cipher = Cipher.getInstance(GCM_MODE);

                // A fresh 12-byte IV is drawn on each write and saved under its own preference
                // key, since readSecret needs it to decrypt.
                byte[] iv = new byte[12];
                SecureRandom sr = new SecureRandom();
                sr.nextBytes(iv);

                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                editor.putString("9QrLl7P3Bf", Base64.encodeToString(iv, Base64.DEFAULT));
            } else {
                KeyStore.PrivateKeyEntry entry =
                        (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                // The public key comes from the entry's certificate; only the matching private
                // key, used in readSecret, can decrypt.
                cipher.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());
            }
            encrypted = cipher.doFinal(secret.getBytes());

            editor.putString("Xgrc1zwOsH",
                    Base64.encodeToString(encrypted, Base64.DEFAULT));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        } catch (Exception ex) {
            ErrorLogger.getInstance().log(ex);
        }
    }

    private void createKeyIfMissing() throws Exception {
        // Any existing entry under the alias, whether AES or RSA, ends the method without creating
        // a new key.
        if (keyStore.getEntry(KEY_ALIAS, null) != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyGenerator kg = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            kg.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build());
            kg.generateKey();
        } else {
            // The certificate is valid from now until 30 years ahead; a key made in year Y is
            // valid until year Y plus 30.
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, YEARS_VALIDITY);

            KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(KEY_ALIAS)
                    .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                    .setSerialNumber(BigInteger.valueOf(Math.abs(-2018032201)))
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();

            KeyPairGenerator gen = KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            gen.initialize(spec);
            // Naming the AndroidKeyStore provider stores the new pair under the alias instead of
            // returning it.
            gen.generateKeyPair();
        }
    }
}
