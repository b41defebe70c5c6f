package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that rotates the view around the Y axis in 3D space
 */
public final class Rotate3dAnimation extends Animation {

    // Animation parameters
    public final float fromDegrees;
    /**
     * Fixed once built; the values are read on every frame.
     */
    public final float toDegrees;
    public final float centerX;
    public final float centerY;
    /**
     * Largest camera push along Z, fixed at 400 in the constructor.
     */
    public final float depthZ;
    public final boolean reverse;
    /**
     * Created in initialize, so applyTransformation must not run before the framework has
     * initialized the animation.
     */
    public Camera camera;

    // Class constructor
    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = 400;
        this.reverse = reverse;
    }

    // Initialisation
    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    // Apply transformation to the animation
    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Angle to be rotated depending on the interpolated time
        final float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        // Copied to locals before the camera state is saved, so the whole frame reads one set of
        // values.
        final float localCenterX = centerX;
        final float localCenterY = centerY;
        final Camera camera = this.camera;
        final Matrix matrix = transformation.getMatrix();
        // Save and restore wrap the translate and rotate so each frame starts from an
        // untransformed camera and the steps don't add up over frames.
        camera.save();
        // Depending on the animation direction
        if (reverse) {
            // move away from the viewer
            camera.translate(0.0f, 0.0f, depthZ * interpolatedTime);
        } else {
            // move back toward the viewer
            camera.translate(0.0f, 0.0f, depthZ * (1.0f - interpolatedTime));
        }
        // Rotation comes after the Z translate, so the view turns at the depth reached by this
        // frame.
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Moves the pivot to the origin before the camera matrix and back after it, so the
        // rotation turns about (centerX, centerY) and not the top-left corner.
        matrix.preTranslate(-localCenterX, -localCenterY);
        matrix.postTranslate(localCenterX, localCenterY);
    }
}
