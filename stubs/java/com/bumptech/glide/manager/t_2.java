/** Stand-in for a merged library task-listener queue. */
package com.bumptech.glide.manager;

public class t_2 {
    public void v0(Object task) {
    }
}
