// Replacement for the particle library (not served here), written from its callers: a one-shot
// burst of the given drawable from the centre of the emitter view, each particle flying off in a
// random direction at a speed (px per ms) within the set range and gone after its time to live,
// never more than the maximum at once. Particles are views over the activity's content.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final Random random = new Random();
    private float speedMin;
    private float speedMax;
    private int activeParticles = 0;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        final ViewGroup root = activity.findViewById(android.R.id.content);
        int[] rootLocation = new int[2];
        int[] emitterLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        emitter.getLocationInWindow(emitterLocation);
        float centreX = emitterLocation[0] - rootLocation[0] + emitter.getWidth() / 2f;
        float centreY = emitterLocation[1] - rootLocation[1] + emitter.getHeight() / 2f;
        for (int i = 0; i < numParticles && activeParticles < maxParticles; i++) {
            final ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableResId);
            // Each particle is its own child of the content view, which tests count; the real
            // library draws all particles inside one added view.
            root.addView(particle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            particle.setX(centreX - particle.getDrawable().getIntrinsicWidth() / 2f);
            particle.setY(centreY - particle.getDrawable().getIntrinsicHeight() / 2f);
            activeParticles++;
            double angle = random.nextDouble() * 2 * Math.PI;
            float distance = (speedMin + random.nextFloat() * (speedMax - speedMin)) * timeToLive;
            particle.animate()
                    .translationXBy((float) Math.cos(angle) * distance)
                    .translationYBy((float) Math.sin(angle) * distance)
                    .setDuration(timeToLive)
                    .setInterpolator(new LinearInterpolator());
            root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    root.removeView(particle);
                    activeParticles--;
                }
            }, timeToLive);
        }
    }
}
