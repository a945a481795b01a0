/*
 * One click handler serves two adapters and picks its behaviour by mode. In mode 0 the adapter
 * must be a ProcessingListAdapter and the payload a GenerationRecord. When that record is ready,
 * the handler copies its settings and image urls into extras, opens PictureShowActivity, and then
 * starts a TaskDispatcher with code 14 on a new thread. Any other mode expects an
 * OptionListAdapter with a SampleItem and opens CreationActivity in text mode with the sample's
 * prompt. If the adapter and payload types do not match the mode, the casts throw
 * ClassCastException.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavotro.ai.imagegenerator.ui.activities.CreationActivity;
import com.quavotro.ai.imagegenerator.ui.activities.PictureShowActivity;

import app.task.TaskDispatcher;

import rows.SampleItem;
import processing.GenerationRecord;

public final class OpenItemClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object payload;

    public OpenItemClickListener(RecyclerView.Adapter adapter, Object payload, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:{
                ProcessingListAdapter parentAdapter = (ProcessingListAdapter) this.adapter;
                GenerationRecord record = (GenerationRecord) this.payload;
                // A record that is not ready ignores the click, so no activity or background task
                // is started.
                if(record.isReady){
                    Context ctx = parentAdapter.context;
                    Intent intent = new Intent(ctx, PictureShowActivity.class);
                    intent.putExtra("extra_generate_mode", record.generateType);
                    intent.putExtra("extra_prompt", record.prompt);
                    intent.putExtra("extra_negative_prompt", record.negativePrompt);
                    intent.putExtra("extra_style", record.style);
                    intent.putExtra("extra_aspect_ratio", record.aspectRatio);

                    intent.putExtra("extra_source_image_link", record.sourceImageLink);
                    intent.putExtra("extra_source_image_name", record.sourceImageName);

                    intent.putExtra("extra_number_of_images", record.numberOfImages);
                    intent.putExtra("extra_enhance_prompt", record.enhancePrompt);

                    intent.putExtra("extra_denoising_steps", record.denoisingSteps);
                    intent.putExtra("extra_guidance_scale", record.guidanceScale);

                    intent.putExtra("extra_prompt_strength", record.promptStrength);

                    // The list is copied into a String[] so it can travel as an array extra. An
                    // element that is not a String makes the cast throw, and an empty list sends
                    // an empty array.
                    String[] imgUrls = new String[record.imagesUrls.size()];
                    for(int k = 0; k < record.imagesUrls.size(); k++){
                        imgUrls[k] = (String) record.imagesUrls.get(k);
                    }

                    intent.putExtra("extra_images_urls", imgUrls);

                    ctx.startActivity(intent);

                    // The dispatcher starts only after startActivity and runs off the UI thread.
                    // It receives this adapter and the same record object that was just sent.
                    Thread t = new Thread(new TaskDispatcher(parentAdapter, 14, record));
                    t.start();
                }
                break;
            }
            default:{
                OptionListAdapter parentAdapter = (OptionListAdapter) this.adapter;
                SampleItem sample = (SampleItem) this.payload;
                Context ctx = parentAdapter.context;
                Intent intent = new Intent(ctx, CreationActivity.class);
                // Sample rows always open the creation screen in this fixed mode, with only the
                // prompt filled in.
                intent.putExtra("extra_generate_mode", "generate_with_text");
                intent.putExtra("extra_prompt", sample.prompt);
                ctx.startActivity(intent);
                break;
            }
        }
    }
}
