package com.like;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the like button library, which no registry serves: an image that toggles its liked
 * state on click (shown as the activated state of its drawable) and tells its listener; setLiked
 * changes the state without calling back.
 */
public class LikeButton extends ImageView {
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Flips at once here; the library also plays a like animation.
        setOnClickListener(view -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.liked(this);
                } else {
                    listener.unLiked(this);
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setActivated(liked);
    }

    /**
     * Whether the button is liked.
     */
    public boolean isLiked() {
        return liked;
    }
}
