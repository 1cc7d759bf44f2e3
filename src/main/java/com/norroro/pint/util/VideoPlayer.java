package com.norroro.pint.util;

/** What a video-playing adapter is; VideoPlayAdapter implements it. */
public interface VideoPlayer {
}
