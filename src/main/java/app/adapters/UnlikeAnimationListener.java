/*
 * Finishes the unlike animation the same way FilledLikeAnimationListener finishes a like. When the
 * scale-up it is attached to ends, it sets the image to the given drawable, resets that animation
 * and plays a 100 ms scale from 1.1 back to 1.0 around pixel 50, 50. It then keeps the normal
 * size. NewsLikeClickListener attaches it with the empty heart drawable.
 */
package app.adapters;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class UnlikeAnimationListener implements android.view.animation.Animation.AnimationListener {


        public final ImageView image;
        public final int drawableId;
        public final ScaleAnimation animation;

        public UnlikeAnimationListener(NewsAdapter adapter, ImageView image, int drawable, ScaleAnimation animation) {

            this.image = image;
            this.drawableId = drawable;
            this.animation = animation;
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            image.setImageResource(this.drawableId);

            this.animation.reset();
            ScaleAnimation reverseAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1, 50, 50);
            reverseAnimation.setDuration(100);
            reverseAnimation.setFillAfter(true);
            image.startAnimation(reverseAnimation);


        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
}
