/** Stand-in for a merged library task-result handler. */
package p5;

import android.content.Context;

public class c_2 {
    public void a(Context context, a9.e_2 result, z8.k_2 callback) {
    }
}
