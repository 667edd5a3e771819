package com.like;

/**
 * Stand-in for the like button library's listener, which no registry serves under this name:
 * a(button) when the button becomes liked, b(button) when it becomes unliked.
 */
public interface c {
    void a(LikeButton likeButton);

    void b(LikeButton likeButton);
}
