/*
 * Loads the game's shared textures, fonts and sounds, and keeps them in one process-wide instance
 * that is reached through getInstance. prepareManager has to run first, because every loader reads
 * the engine, activity and texture manager it stores. Each phase has its own loader:
 * loadSplashScreen for the splash, loadMenuResources for the menu, and loadGameResources for play.
 * The menu atlas can be unloaded and reloaded later through unloadMenuTextures and
 * loadMenuTextures. Loaded regions sit in public fields that other code reads directly, and many
 * game regions are also put into a string-keyed map so they can be looked up by name.
 */
package com.alrorix.duckhunt.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.alrorix.duckhunt.GameActivity;
import com.alrorix.duckhunt.base.GameHelper;
import com.alrorix.duckhunt.object.CustomCamera;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

    //Leaderboards
    public String leaderboardID;

    //Preferences
    public SharedPreferences defaultsharedpreferences;

    //Services
    public GameHelper gh;

    /**
     * Created eagerly when the class loads, so getInstance never returns null. The constructor is
     * public and can make other instances, but prepareManager fills only this one.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    // ===========================================================
    // Fields
    // ===========================================================
    public SharedPreferences sharedpreferences;
    public Engine engine;
    public GameActivity activity;
    public AdView ads;
    public CustomCamera camera;
    public VertexBufferObjectManager vbom;
    // ===========================================================
    // Menu Texture Atlas and Regions
    // ===========================================================
    public ITextureRegion menu_background_region;
    public TextureRegion settings_region;
    public TextureRegion play_region;
    public TextureRegion sound_region;
    public TextureRegion facebook_region;
    public TextureRegion medal_region;
    public TextureRegion reward_region;
    public TextureRegion nosound_region;
    public TextureRegion help_region;
    public TextureRegion options_region;
    /**
     * Private, so other classes reach this atlas only through loadMenuTextures and
     * unloadMenuTextures.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    // ===========================================================
    // Game Texture Atlas and Regions
    // ===========================================================
    public ITextureRegion game_background_region;
    public ITextureRegion player_region;
    public ITextureRegion splash_region;
    public ITextureRegion pause;
    public ITextureRegion shoot;
    public ITextureRegion target_region;
    public ITextureRegion star_gold_region;
    public ITextureRegion impact_region;
    public ITextureRegion powerupBlue_bolt;
    public ITextureRegion powerupGreen_bolt;
    public ITextureRegion powerupRed_bolt;
    public ITextureRegion powerupYellow_bolt;
    public ITextureRegion powerupBlue_shield;
    public ITextureRegion powerupGreen_shield;
    public ITextureRegion powerupRed_shield;
    public ITextureRegion powerupYellow_shield;
    public ITextureRegion powerupBlue_star;
    public ITextureRegion powerupGreen_star;
    public ITextureRegion powerupRed_star;
    public ITextureRegion powerupYellow_star;
    /**
     * The two on-screen control regions are packed into the game atlas but are never put into
     * listOtherTextures, so they can be read only through these fields.
     */
    public ITextureRegion mOnScreenControlBaseTextureRegion;
    public ITextureRegion mOnScreenControlKnobTextureRegion;
    /**
     * Tiled regions cut one image into equal frames: the heart image into 4 columns and the
     * explosion image into 8, each in a single row.
     */
    public ITiledTextureRegion impactBlast_region;
    public ITiledTextureRegion heart_region;

    // ===========================================================
    // Fonts
    // ===========================================================
    public Font font;
    public Font fontsmall;
    public Font fontsmalldark;
    public Font fonttitle;


    // ===========================================================
    // Sounds
    // ===========================================================
    public Music laserSound;
    public Music menuSound;
    public Music coinSound;
    public Music gameoverSound;
    public Music explosionSound;
    public Music gameSound;
    public Music punchSound;
    public Music shotSound;
    public Music reloadSound;


    /**
     * Name-to-region lookup filled by loadGameGraphics. That method replaces it with a new map on
     * each call, so a reference kept to the old map does not see later loads.
     */
    public Map<String, ITextureRegion> listOtherTextures = new HashMap<String, ITextureRegion>();

    // ===========================================================
// Class logic
// ===========================================================

    public ResourcesManager() {
    }

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before any loader, since they all read engine and activity; calling it again
     * overwrites every stored reference. The named preference file and the default preference file
     * are two separate stores, so a value written to one is not seen through the other.
     */
    public static void prepareManager(Engine engine, GameActivity activity, CustomCamera camera, VertexBufferObjectManager vbom, GameHelper gh, String leaderboardID, AdView _ads) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().gh = gh;
        getInstance().leaderboardID = leaderboardID;
        getInstance().sharedpreferences = activity.getSharedPreferences("waterpolo", Context.MODE_PRIVATE);
        getInstance().defaultsharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        getInstance().ads = _ads;
    }

    /**
     * Returns null for any key that was never put, which means every key before loadGameGraphics
     * runs. The "blast" key holds a tiled region typed as a plain ITextureRegion, so a caller that
     * needs its frames has to cast it.
     */
    public ITextureRegion getGameTexture(String key) {
        return listOtherTextures.get(key);
    }

    public GameHelper getmGameHelper() {
        return this.gh;
    }

    /**
     * Each file becomes a Music object from the engine's music manager. An IOException skips every
     * later line, so sounds after the failing file keep their previous value (null on a first
     * load) and the volume settings after it are not applied.
     */
    private void loadGameAudio() {
        try {
            coinSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/star.ogg");
            reloadSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/reload.ogg");
            shotSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/shot.wav");
            punchSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/punch.wav");
            punchSound.setVolume(0.7f);
            gameoverSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/gameover.wav");

            // Looped at half volume so it can run continuously under the shorter effect sounds.
            gameSound = MusicFactory.createMusicFromAsset(this.engine.getMusicManager(), activity, "sounds/game.wav");
            gameSound.setLooping(true);
            gameSound.setVolume(0.5f);

            explosionSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "sounds/explosion.wav");
            laserSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "sounds/laser.wav");
            laserSound.setVolume(0.7f);
            explosionSound.setVolume(0.7f);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing, so font, fontsmall, fontsmalldark and fonttitle are set only by loadMenuFonts.
     */
    private void loadGameFonts() {
    }

    private void loadGameGraphics() {

        // A fresh map on each call, so keys from an earlier load do not survive a reload.
        listOtherTextures = new HashMap<String, ITextureRegion>();

        // The asset base path is global state of the factory, so it has to be set right before the
        // createFromAsset calls below. loadMenuGraphics and loadSplashScreen each set their own
        // path.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        // The atlas is 2048x2048 with premultiplied alpha, and every region created below must fit
        // into it together once the builder packs them.
        gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // createFromAsset on a buildable atlas only registers the image; the region gets its place
        // in the texture when build runs at the end of this method.
        game_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "game_background.png");
        listOtherTextures.put("background", game_background_region);
        sideRight_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "sideRight.png");
        panelGreen_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "panelGreen.png");
        panelOrange_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "panelOrange.png");
        leftCurtain_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "leftCurtain.png");
        rightCurtain_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "rightCurtain.png");
        star_gold_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/star_gold.png");
        listOtherTextures.put("star_gold", star_gold_region);
        target_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "target/target.png");
        listOtherTextures.put("target", target_region);
        stick1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "stick/stick1.png");
        listOtherTextures.put("stick1", stick1_region);
        stick2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "stick/stick2.png");
        listOtherTextures.put("stick2", stick2_region);
        stick3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "stick/stick3.png");
        listOtherTextures.put("stick3", stick3_region);
        duck1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "duck/duck1.png");
        listOtherTextures.put("duck1", duck1_region);
        duck2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "duck/duck2.png");
        listOtherTextures.put("duck2", duck2_region);
        duck3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "duck/duck3.png");
        listOtherTextures.put("duck3", duck3_region);
        duck4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "duck/duck4.png");
        listOtherTextures.put("duck4", duck4_region);
        duck5_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "duck/duck5.png");
        listOtherTextures.put("duck5", duck5_region);
        duck6_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "duck/duck6.png");
        listOtherTextures.put("duck6", duck6_region);
        shoot = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "shoot.png");
        pause = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pause.png");
        player_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "player/player.png");
        // Four frames side by side in one row of heart.png.
        heart_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "heart.png", 4, 1);
        complete_window_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "levelCompleteWindow.png");
        button_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "sharebutton.png");
        powerupBlue_bolt = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupBlue_bolt.png");
        listOtherTextures.put("powerupBlue_bolt", powerupBlue_bolt);
        powerupGreen_bolt = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupGreen_bolt.png");
        listOtherTextures.put("powerupGreen_bolt", powerupGreen_bolt);
        powerupRed_bolt = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupRed_bolt.png");
        listOtherTextures.put("powerupRed_bolt", powerupRed_bolt);
        powerupYellow_bolt = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupYellow_bolt.png");
        listOtherTextures.put("powerupYellow_bolt", powerupYellow_bolt);
        impact_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/impact.png");
        listOtherTextures.put("impact", impact_region);
        // Eight frames in one row. It is stored under "blast" through its ITextureRegion type.
        impactBlast_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "items/Explosion.png", 8, 1);
        listOtherTextures.put("blast", impactBlast_region);
        powerupBlue_shield = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupBlue_shield.png");
        listOtherTextures.put("powerupBlue_shield", powerupBlue_shield);
        powerupGreen_shield = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupGreen_shield.png");
        listOtherTextures.put("powerupGreen_shield", powerupGreen_shield);
        powerupRed_shield = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupRed_shield.png");
        listOtherTextures.put("powerupRed_shield", powerupRed_shield);
        powerupYellow_shield = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupYellow_shield.png");
        listOtherTextures.put("powerupYellow_shield", powerupYellow_shield);
        powerupBlue_star = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupBlue_star.png");
        listOtherTextures.put("powerupBlue_star", powerupBlue_star);
        powerupGreen_star = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupGreen_star.png");
        listOtherTextures.put("powerupGreen_star", powerupGreen_star);
        powerupRed_star = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupRed_star.png");
        listOtherTextures.put("powerupRed_star", powerupRed_star);
        powerupYellow_star = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "items/powerupYellow_star.png");
        listOtherTextures.put("powerupYellow_star", powerupYellow_star);
        mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "onscreen_control_base.png");
        mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "onscreen_control_knob.png");

        try {
            // BlackPawn packing with no border spacing, 1 pixel between images and no padding.
            // Build must come before load, because the regions have no coordinates until they are
            // packed.
            this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.gameTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Graphics are loaded first, then the empty font step, then audio. A failure in one step is
     * caught inside it and does not stop the next.
     */
    public void loadGameResources() {

        loadGameGraphics();
        loadGameFonts();
        loadGameAudio();
    }

    /**
     * Menu music is created, looped and set to half volume, in the same way as gameSound.
     */
    private void loadMenuAudio() {
        try {
            menuSound = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "sounds/menu.wav");
            menuSound.setLooping(true);
            menuSound.setVolume(0.5f);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadMenuFonts() {
        // Font paths are resolved under font/, which is separate from the texture factory's base
        // path.
        FontFactory.setAssetBasePath("font/");
        // Each font gets its own texture. The size-70 title font has 1024x1024, and the sizes 60
        // and 30 have 512x512.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final ITexture titleFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final ITexture smallFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final ITexture smallDarkFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Arguments: size 60, antialiasing on, white fill, and a 2-pixel gray stroke. load has to
        // follow so that the font's texture is available.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 60, true, Color.WHITE, 2, Color.GRAY);
        font.load();
        // prepareLetters renders these glyphs into the texture ahead of use. The main font's set
        // has digits and lowercase letters but not the period that both small fonts include.
        font.prepareLetters("0123456789abcdefghijklmnopqrstuvwxyz".toCharArray());
        fontsmall = FontFactory.createStrokeFromAsset(activity.getFontManager(), smallFontTexture, activity.getAssets(), "font.ttf", 30, true, Color.WHITE, 2, Color.GRAY);
        fontsmall.load();
        fontsmall.prepareLetters("0123456789.abcdefghijklmnopqrstuvwxyz".toCharArray());
        // The same as fontsmall except for a black fill, for text on light backgrounds.
        fontsmalldark = FontFactory.createStrokeFromAsset(activity.getFontManager(), smallDarkFontTexture, activity.getAssets(), "font.ttf", 30, true, Color.BLACK, 2, Color.GRAY);
        fontsmalldark.load();
        fontsmalldark.prepareLetters("0123456789.abcdefghijklmnopqrstuvwxyz".toCharArray());
        fonttitle = FontFactory.createStrokeFromAsset(activity.getFontManager(), titleFontTexture, activity.getAssets(), "font.ttf", 70, true, Color.WHITE, 2, Color.GRAY);
        fonttitle.load();
        // Only the characters of the title text, including the space, are prepared here.
        fonttitle.prepareLetters("duck hunt ".toCharArray());
    }

    private void loadMenuGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // 1024x1024 with plain BILINEAR, without the premultiplied alpha the game atlas uses.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
        sound_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sound.png");
        nosound_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "nosound.png");
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");
        reward_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "reward.png");
        medal_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "achievements.png");
        facebook_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "facebook.png");
        settings_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "settings.png");
        options_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "options.png");
        help_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "help.png");

        try {
            // The same packing settings as the game atlas. On failure the menu atlas is not loaded
            // and the error is only logged.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
            this.menuTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Graphics are loaded before audio and fonts. Fonts are created only here, so any text drawn
     * in the game depends on this method having run.
     */
    public void loadMenuResources() {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }

    /**
     * Reloads the menu atlas that was already built, after unloadMenuTextures. The regions stay
     * valid because build fixed their coordinates. It throws NullPointerException if
     * loadMenuGraphics has not run.
     */
    public void loadMenuTextures() {
        menuTextureAtlas.load();
    }

    private BitmapTextureAtlas splashTextureAtlas;

    /**
     * Uses a plain atlas with an explicit 0,0 position instead of a builder, since only one image
     * goes in. The 256x256 texture must hold all of splash.png.
     */
    public void loadSplashScreen() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/splash/");
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }

    /**
     * Clears splash_region after unloading, so code reading it afterwards gets null. It throws
     * NullPointerException if loadSplashScreen has not run.
     */
    public void unloadSplashScreen() {
        splashTextureAtlas.unload();
        splash_region = null;
    }

    /**
     * Unloads the atlas texture but keeps the atlas object and its regions, so loadMenuTextures
     * can restore them without rebuilding.
     */
    public void unloadMenuTextures() {
        menuTextureAtlas.unload();
    }

    public void unloadGameTextures() {
    }

    public void showAd(final boolean enable) {
    }

    // ===========================================================
    // Game Texture Atlas and Regions
    // ===========================================================
    public BuildableBitmapTextureAtlas gameTextureAtlas;
    /**
     * Filled only by loadGameGraphics. The duck and stick regions are also in listOtherTextures,
     * while the side, curtain and panel regions are reachable only through these fields.
     */
    public ITextureRegion sideRight_region;
    public ITextureRegion leftCurtain_region;
    public ITextureRegion rightCurtain_region;
    public ITextureRegion panelGreen_region;
    public ITextureRegion panelOrange_region;
    public ITextureRegion duck1_region;
    public ITextureRegion duck2_region;
    public ITextureRegion duck3_region;
    public ITextureRegion duck4_region;
    public ITextureRegion duck5_region;
    public ITextureRegion duck6_region;
    public ITextureRegion stick1_region;
    public ITextureRegion stick2_region;
    public ITextureRegion stick3_region;
    /**
     * Packed into the game atlas like the others, but kept out of listOtherTextures.
     */
    public ITextureRegion complete_window_region;
    /**
     * Typed as TextureRegion, matching what createFromAsset returns.
     */
    public TextureRegion button_region;

}
