package com.google.protobuf;

/** Stand-in for protobuf's ByteString. */
public class k_2 {
}
