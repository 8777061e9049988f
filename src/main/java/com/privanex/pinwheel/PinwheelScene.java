/*
 * Builds the pinwheel screen: twelve spinners attached to the scene, and a HUD layer above them.
 * The HUD holds the slide-to-menu slider with its target and glow, two mode arrows that pan the
 * camera, the social, rate, info and placeholder buttons, an auto-mode toggle, a back button and a
 * permission bar. The constructor creates and places everything once. The mode buttons,
 * PulseModifier and SlideToMenuArea then reach back into its package-private fields to move the
 * camera's chase entity, restart the slider pulse and drive the slide gesture. hideScene restores
 * the HUD's menu layout from the activity's menuState and permissionGranted.
 */
package com.privanex.pinwheel;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseQuadOut;

import app.splash.BaseScene;

public final class PinwheelScene extends BaseScene {
    /**
     * Owning activity; it supplies texture regions, the HUD, the camera, sounds and flags such as
     * autoMode, menuState and permissionGranted.
     */
    final MainActivity activity;
    /**
     * Side length of the slider and target tiles. Half of it centres the slider under the finger
     * while dragging.
     */
    float tileSize = 60.0f;
    /**
     * Whether the slider overlapped animatedTarget at the last drag event.
     */
    boolean overlapping = false;
    /**
     * Slider y from the latest drag, never above animatedTarget's y.
     */
    float dragY = 0.0f;
    float startX = 10.0f;
    /**
     * Resting y of the slider. The target is built 340 above it at y 400, and the glow column 120
     * above it at y 620.
     */
    float baseY = 740.0f;
    EaseQuadOut easing = EaseQuadOut.getInstance();
    ScalingButton slider;
    AnimatedSprite animatedTarget;
    Sprite glowSprite;
    AlphaModifier glowFade;
    AlphaModifier targetFade;
    /**
     * The two PulseModifiers hand off to each other. pulseUp grows the slider from scale 0.8 to
     * 1.0 and pulseDown shrinks it back, each over 0.5 seconds.
     */
    ScaleModifier pulseUp;
    ScaleModifier pulseDown;
    PinwheelSpoke firstSpinner;
    PinwheelSpoke secondSpinner;
    PinwheelSpoke thirdSpinner;
    PinwheelSpoke fourthSpinner;
    PinwheelSpoke fifthSpinner;
    PinwheelSpoke sixthSpinner;
    PinwheelSpoke seventhSpinner;
    PinwheelSpoke eighthSpinner;
    PinwheelSpoke ninthSpinner;
    PinwheelSpoke tenthSpinner;
    PinwheelSpoke eleventhSpinner;
    PinwheelSpoke twelfthSpinner;
    /**
     * Entity the camera chases. The mode buttons move it between x 240 and x 720 at y 400 to pan
     * the view.
     */
    Entity chaseTarget;
    /**
     * Single move modifier for chaseTarget. Each mode button unregisters, resets and re-registers
     * it on every press.
     */
    MoveModifier chaseMove;
    ScalingButton modeOneButton;
    ScalingButton modeTwoButton;
    ScalingButton facebookButton;
    ScalingButton instagramButton;
    ScalingButton rateButton;
    ScalingButton blankButton;
    ScalingButton infoButton;
    ScaleButton autoModeToggle;
    ScalingButton backButton;
    ScalingButton permissionBar;

    public PinwheelScene(MainActivity mainActivity) {
        activity = mainActivity;
        setBackground(new Background(1.0f, 1.0f, 1.0f));
        // With binding on action-down, move and up events keep going to the area that got the down
        // event. The slider drag relies on this when the finger outruns the slider's bounds.
        setTouchAreaBindingOnActionDownEnabled(true);
        activity.hud.setTouchAreaBindingOnActionDownEnabled(true);
        // The slider lives on the HUD, so it stays fixed on screen while the camera pans the
        // spinners.
        slider = new SlideToMenuArea(this, startX, baseY, tileSize, tileSize, activity.sliderRegion);
        activity.hud.attachChild(slider);
        // Draw order is slider 30, target 20, glow 10. The indexes take effect only when the HUD
        // sorts its children, which happens after all three are attached.
        slider.setZIndex(30);
        slider.setVisible(false);
        // The target starts transparent and on tile 0. SlideToMenuArea switches it to tile 1 while
        // the slider overlaps it.
        animatedTarget = new AnimatedSprite(startX, baseY - 340.0f, tileSize, tileSize, activity.lockTiledRegion, activity.vertexBufferManager);
        activity.hud.attachChild(animatedTarget);
        animatedTarget.setZIndex(20);
        animatedTarget.setAlpha(0.0f);
        animatedTarget.setCurrentTileIndex(0);
        // The glow is one tile wide and two tiles tall, at y 740 - 120 = 620, just above the
        // slider's resting spot.
        glowSprite = new Sprite(startX, baseY - (tileSize * 2.0f), tileSize, tileSize * 2.0f, activity.glowRegion, activity.vertexBufferManager);
        activity.hud.attachChild(glowSprite);
        glowSprite.setZIndex(10);
        glowSprite.setAlpha(0.0f);
        glowSprite.setVisible(false);
        animatedTarget.setVisible(false);
        // SlideToMenuArea resets each of these fades before registering it, to run from the
        // current alpha to 0 over 0.8 seconds.
        glowFade = new AlphaModifier(1.0f, 1.0f, 1.0f);
        targetFade = new AlphaModifier(1.0f, 1.0f, 1.0f);
        // The glow loops upward from slider.getY() - 120 to the target's bottom edge. With the
        // slider still at 740, that is 620 to 460 over 1.5 seconds with quadratic ease-out. It
        // must be built before the slider is moved to y 9000 below.
        MoveModifier moveModifier = new MoveModifier(1.5f, startX, startX, slider.getY() - glowSprite.getHeight(), animatedTarget.getY() + animatedTarget.getHeight(), easing);
        LoopEntityModifier loopEntityModifier = new LoopEntityModifier(moveModifier);
        glowSprite.registerEntityModifier(loopEntityModifier);
        // pulseUp starts on the slider now. pulseDown is only created here; pulseUp's finish
        // callback is what registers it.
        pulseUp = new PulseModifier(this, 0);
        pulseUp.reset(0.5f, 0.8f, 1.0f, 0.8f, 1.0f);
        slider.registerEntityModifier(pulseUp);
        pulseDown = new PulseModifier(this, 1);
        // Parks the slider far below the screen, so it is neither seen nor touched until it is
        // moved back to baseY.
        slider.setY(9000.0f);
        activity.hud.sortChildren();
        // Spinner x is columnSpacing times the column (0 to 5). y is rowHeight times the row
        // plus 40, except row 1 of columns 0 to 2, which adds 60.
        firstSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 0.0f, (activity.rowHeight * 0.0f) + 40.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.firstRotorRegion, activity.firstStickRegion);
        attachChild(firstSpinner);
        registerTouchArea(firstSpinner);
        // The first spinner sets only its direction and keeps PinwheelSpoke's starting maxSpeed,
        // friction and speedFactor.
        firstSpinner.rotationDirection = 0;
        secondSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 1.0f, (activity.rowHeight * 0.0f) + 40.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.secondRotorRegion, activity.thirdStickRegion);
        attachChild(secondSpinner);
        registerTouchArea(secondSpinner);
        // From here on, each spinner sets its own maxSpeed, friction and speedFactor. The third is
        // the outlier with maxSpeed 120 and friction 0.2, and only the third and fifth use
        // rotationDirection 1.
        secondSpinner.maxSpeed = 25.0f;
        secondSpinner.friction = 0.03f;
        secondSpinner.speedFactor = 5.0E-5f;
        secondSpinner.rotationDirection = 0;
        thirdSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 2.0f, (activity.rowHeight * 0.0f) + 40.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.thirdRotorRegion, activity.secondStickRegion);
        attachChild(thirdSpinner);
        registerTouchArea(thirdSpinner);
        thirdSpinner.maxSpeed = 120.0f;
        thirdSpinner.friction = 0.2f;
        thirdSpinner.speedFactor = 2.0E-4f;
        thirdSpinner.rotationDirection = 1;
        fourthSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 0.0f, (activity.rowHeight * 1.0f) + 60.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.fourthRotorRegion, activity.secondStickRegion);
        attachChild(fourthSpinner);
        registerTouchArea(fourthSpinner);
        fourthSpinner.maxSpeed = 25.0f;
        fourthSpinner.friction = 0.05f;
        fourthSpinner.speedFactor = 5.0E-5f;
        fourthSpinner.rotationDirection = 0;
        fifthSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 1.0f, (activity.rowHeight * 1.0f) + 60.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.fifthRotorRegion, activity.firstStickRegion);
        attachChild(fifthSpinner);
        registerTouchArea(fifthSpinner);
        fifthSpinner.maxSpeed = 20.0f;
        fifthSpinner.friction = 0.02f;
        fifthSpinner.speedFactor = 3.0E-5f;
        fifthSpinner.rotationDirection = 1;
        sixthSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 2.0f, (activity.rowHeight * 1.0f) + 60.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.sixthRotorRegion, activity.thirdStickRegion);
        attachChild(sixthSpinner);
        registerTouchArea(sixthSpinner);
        sixthSpinner.maxSpeed = 27.0f;
        sixthSpinner.friction = 0.07f;
        sixthSpinner.speedFactor = 1.2E-4f;
        sixthSpinner.rotationDirection = 0;
        seventhSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 3.0f, (activity.rowHeight * 0.0f) + 40.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.seventhRotorRegion, activity.secondStickRegion);
        attachChild(seventhSpinner);
        registerTouchArea(seventhSpinner);
        seventhSpinner.maxSpeed = 26.0f;
        seventhSpinner.friction = 0.06f;
        seventhSpinner.speedFactor = 4.0E-5f;
        seventhSpinner.rotationDirection = 0;
        eighthSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 4.0f, (activity.rowHeight * 0.0f) + 40.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.eighthRotorRegion, activity.firstStickRegion);
        attachChild(eighthSpinner);
        registerTouchArea(eighthSpinner);
        eighthSpinner.maxSpeed = 23.0f;
        eighthSpinner.friction = 0.035f;
        eighthSpinner.speedFactor = 5.0E-5f;
        eighthSpinner.rotationDirection = 0;
        ninthSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 5.0f, (activity.rowHeight * 0.0f) + 40.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.ninthRotorRegion, activity.thirdStickRegion);
        attachChild(ninthSpinner);
        registerTouchArea(ninthSpinner);
        ninthSpinner.maxSpeed = 24.0f;
        ninthSpinner.friction = 0.018f;
        ninthSpinner.speedFactor = 3.0E-5f;
        ninthSpinner.rotationDirection = 0;
        tenthSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 3.0f, (activity.rowHeight * 1.0f) + 40.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.tenthRotorRegion, activity.thirdStickRegion);
        attachChild(tenthSpinner);
        registerTouchArea(tenthSpinner);
        tenthSpinner.maxSpeed = 30.0f;
        tenthSpinner.friction = 0.04f;
        tenthSpinner.speedFactor = 6.0E-5f;
        tenthSpinner.rotationDirection = 0;
        eleventhSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 4.0f, (activity.rowHeight * 1.0f) + 40.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.eleventhRotorRegion, activity.thirdStickRegion);
        attachChild(eleventhSpinner);
        registerTouchArea(eleventhSpinner);
        eleventhSpinner.maxSpeed = 28.0f;
        eleventhSpinner.friction = 0.055f;
        eleventhSpinner.speedFactor = 4.5E-5f;
        eleventhSpinner.rotationDirection = 0;
        twelfthSpinner = new PinwheelSpoke(mainActivity, activity.columnSpacing * 5.0f, (activity.rowHeight * 1.0f) + 40.0f, activity.columnSpacing, activity.rowHeight, activity.rectangleRegion, activity.twelfthRotorRegion, activity.firstStickRegion);
        attachChild(twelfthSpinner);
        registerTouchArea(twelfthSpinner);
        twelfthSpinner.maxSpeed = 35.0f;
        twelfthSpinner.friction = 0.045f;
        twelfthSpinner.speedFactor = 5.0E-5f;
        twelfthSpinner.rotationDirection = 0;
        chaseTarget = new Entity();
        // Each mode button resets chaseMove before registering it, so these construction values
        // are not played. chaseTarget starts at (240, 400), the same point ModeOneButton returns
        // it to.
        chaseMove = new MoveModifier(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, mainActivity.cubicOutEase);
        attachChild(chaseTarget);
        chaseTarget.setPosition(240.0f, 400.0f);
        // From here the camera follows chaseTarget, so moving it pans the spinners while the HUD
        // items stay put.
        activity.camera.setChaseEntity(chaseTarget);
        modeOneButton = new ModeOneButton(this, activity.arrowButtonRegion);
        modeOneButton.setZIndex(4);
        activity.hud.attachChild(modeOneButton);
        modeOneButton.setVisible(false);
        // Rotating about the centre flips the arrow within its own 100x50 box. modeOneButton
        // starts hidden, while modeTwoButton starts visible and takes touches.
        modeOneButton.setRotationCenter(modeOneButton.getWidth() / 2.0f, modeOneButton.getHeight() / 2.0f);
        modeOneButton.setRotation(180.0f);
        modeTwoButton = new ModeTwoButton(this, activity.arrowButtonRegion);
        modeTwoButton.setZIndex(4);
        activity.hud.attachChild(modeTwoButton);
        activity.hud.registerTouchArea(modeTwoButton);
        facebookButton = new FacebookButton(this, activity.facebookRegion);
        instagramButton = new InstagramButton(this, activity.instagramRegion);
        facebookButton.setZIndex(4);
        instagramButton.setZIndex(4);
        activity.hud.attachChild(facebookButton);
        activity.hud.registerTouchArea(facebookButton);
        activity.hud.attachChild(instagramButton);
        activity.hud.registerTouchArea(instagramButton);
        rateButton = new RateAppButton(this, activity.rateButtonRegion);
        rateButton.setZIndex(4);
        activity.hud.attachChild(rateButton);
        activity.hud.registerTouchArea(rateButton);
        blankButton = new PlaceholderButton(this, activity.placeholderButtonRegion);
        blankButton.setZIndex(4);
        activity.hud.attachChild(blankButton);
        activity.hud.registerTouchArea(blankButton);
        infoButton = new InfoButton(this, activity.infoButtonRegion);
        infoButton.setZIndex(4);
        activity.hud.attachChild(infoButton);
        activity.hud.registerTouchArea(infoButton);
        autoModeToggle = new OptionToggleButton(this, activity.animatedRegion);
        autoModeToggle.setZIndex(4);
        activity.hud.attachChild(autoModeToggle);
        autoModeToggle.setScale(0.0f);
        // The tile mirrors activity.autoMode: 0 when it is true, 1 when it is false. The toggle
        // stays invisible at scale 0 until it is grown.
        if (activity.autoMode) {
            autoModeToggle.setCurrentTileIndex(0);
        } else
            autoModeToggle.setCurrentTileIndex(1);
        backButton = new BackButton(this, activity.arrowButtonRegion);
        backButton.setZIndex(4);
        activity.hud.attachChild(backButton);
        // The back button reuses the arrow texture, flipped about its centre, and also starts at
        // scale 0.
        backButton.setRotationCenter(backButton.getWidth() / 2.0f, backButton.getHeight() / 2.0f);
        backButton.setRotation(180.0f);
        backButton.setScale(0.0f);
        permissionBar = new TouchBlockerSprite(this, activity.permissionBarRegion);
        permissionBar.setZIndex(4);
        activity.hud.attachChild(permissionBar);
        activity.hud.registerTouchArea(permissionBar);
        // Without permission, the bar sits at y 691.44, the mode arrows' row. Once
        // permissionGranted is true, it is parked off screen at y 5000.
        if (activity.permissionGranted) {
            permissionBar.setY(5000.0f);
        } else {
            permissionBar.setY(691.44f);
        }
    }

    /**
     * Returns the HUD to its menu layout: social and info buttons shown, auto-mode toggle shrunk,
     * slider and glow hidden, and the mode button matching menuState shown.
     */
    public final void hideScene() {
        facebookButton.show();
        instagramButton.show();
        rateButton.show();
        blankButton.show();
        infoButton.show();
        // Shrink the auto-mode toggle away and stop it from taking touches
        autoModeToggle.unregisterEntityModifier(autoModeToggle.shrinkModifier);
        autoModeToggle.unregisterEntityModifier(autoModeToggle.growModifier);
        // Remove the touch area first so the toggle cannot be tapped while it shrinks.
        autoModeToggle.activity.hud.unregisterTouchArea(autoModeToggle);
        // The shrink starts from the toggle's current scale, so an interrupted grow shrinks
        // without jumping. For example, at scale 0.6 it goes from 0.6 to 0 over hideDuration.
        autoModeToggle.shrinkModifier.reset(autoModeToggle.hideDuration, autoModeToggle.getScaleX(), 0.0f, autoModeToggle.getScaleY(), 0.0f);
        autoModeToggle.registerEntityModifier(autoModeToggle.shrinkModifier);
        backButton.hide();
        // Besides hide(), the slider is made invisible and moved back to y 9000, matching its
        // state after construction.
        slider.hide();
        glowSprite.setVisible(false);
        animatedTarget.setVisible(false);
        slider.setVisible(false);
        slider.setY(9000.0f);
        // Recomputed on every call, so the bar follows the current permissionGranted value.
        if (activity.permissionGranted) {
            permissionBar.setY(5000.0f);
        } else {
            permissionBar.setY(691.44f);
        }
        permissionBar.show();
        // menuState 1 shows modeTwoButton and 2 shows modeOneButton; any other value shows neither
        // arrow.
        if (activity.menuState == 1) {
            modeTwoButton.show();
        } else if (activity.menuState == 2) {
            modeOneButton.show();
        }
    }
}
