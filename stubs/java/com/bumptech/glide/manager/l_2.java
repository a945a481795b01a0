/** Stand-in for Glide's RequestManagerFragment. */
package com.bumptech.glide.manager;

public class l_2 {
}
