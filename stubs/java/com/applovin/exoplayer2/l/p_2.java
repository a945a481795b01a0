package com.applovin.exoplayer2.l;

/** Stand-in for ExoPlayer's ListenerSet with its event interfaces. */
public class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
