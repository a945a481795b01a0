/*
 * Static check with three outcomes: true for a valid signature, false for empty inputs or a
 * signature that doesn't verify, and an IOException when the key itself can't be decoded. Callers
 * must therefore handle the exception separately from false.
 */
package app.security;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature: SHA1withRSA over the purchase JSON, with the app's Base64
 * X.509 public key. Anything missing or unusable fails the check.
 */
public final class PurchaseVerifier {
	public static boolean verify(String base64PublicKey, String signedData, String signature) throws IOException {
		// TextUtils.isEmpty also treats null as empty, so a null argument returns false.
		if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
			return false;
		}
		PublicKey key;
		try {
			byte[] encodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
			key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encodedKey));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeySpecException | IllegalArgumentException e) {
			throw new IOException("Invalid key specification: " + e);
		}
		try {
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(key);
			// getBytes uses the platform default charset, which must match how the signed data was
			// encoded.
			verifier.update(signedData.getBytes());
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (InvalidKeyException | SignatureException | IllegalArgumentException e) {
			// Bad Base64 in the signature, or a signature that can't be processed, gives a failed
			// check rather than an error.
			return false;
		}
	}
}
