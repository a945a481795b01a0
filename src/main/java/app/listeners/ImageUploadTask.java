/*
 * Uploads an image that its image loader hands over as a Bitmap to Firebase Cloud Storage, on
 * behalf of CreationActivity. When the resource is ready, it builds a file name from the current
 * date, the time and a random number. It then compresses the bitmap to PNG in memory and uploads
 * the bytes under TempImages. The upload reports to an ImageUploadCallback of type 14, once with
 * the storage reference and once on completion with the file name. That callback is given this
 * task, so it can read the two stored prompts.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.google.firebase.storage.h_2;
import com.google.firebase.storage.i_2;
import com.google.firebase.storage.q_2;
import com.google.firebase.storage.v_2;

import app.task.ApiClients;
import app.task.ImageUploadCallback;

import target.ImageTarget;

import uploads.UploadCompleteListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Random;

public final class ImageUploadTask extends ImageTarget {
    public final CreationActivity activity;
    public final String prompt;
    public final String negativePrompt;

    public ImageUploadTask(CreationActivity creationActivity, String prompt, String negativePrompt) {
        this.activity = creationActivity;
        this.prompt = prompt;
        this.negativePrompt = negativePrompt;
    }

    /**
     * Clearing the target needs no cleanup here, because no drawable is kept.
     */
    @Override
    public final void onDrawableCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource is cast to Bitmap, so this target has to be loaded as a bitmap.
        Bitmap bitmap = (Bitmap) resource;
        ApiClients apiClients = this.activity.apiClients;
        ImageUploadCallback imageUploadCallback = new ImageUploadCallback(this, 14);
        String time = apiClients.timeFormat.format(new Date());
        // The name is the date, an underscore, the time, an underscore and a random number from 0
        // to 99998. Two uploads in the same second get the same name only if their random numbers
        // also match.
        String fileName = apiClients.dateFormat.format(new Date()) + "_" + time + "_" + new Random().nextInt(99999);
        h_2 reference = apiClients.storageRoot.a("TempImages/" + fileName + ".png");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The whole encoded image is
        // held as a byte array before the upload starts.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        q_2 uploadTask = new v_2(reference, new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
        if (uploadTask.h(2)) {
            com.bumptech.glide.c_2.i.execute(new i_2(uploadTask, 0));
        }
        // The same callback is registered twice: once through a listener that carries the storage
        // reference, and once on completion with the file name used for the path.
        uploadTask.a(null, new com.applovin.exoplayer2.a.m_2(imageUploadCallback, 9, reference)).addOnCompleteListener(new UploadCompleteListener(imageUploadCallback, 1, fileName));
    }
}
