/*
 * Base for RecyclerView adapters that also act as a VideoPlayer; it adds no members of its own.
 */
package com.norroro.pint.util;

import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoPlayAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements VideoPlayer {

    public VideoPlayAdapter() {
    }
}
