package com.soldetra.stars;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Two-player world cup screen. Sets up the fonts, textures and sound effects
 * used by the screen during resource creation.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
    // ===========================================================
    // Fields
    // ===========================================================
    private BitmapTextureAtlas mBitmapTextureAtlas;

    private ITextureRegion mOnScreenControlBaseTextureRegion;
    private ITextureRegion mOnScreenControlKnobTextureRegion;
    private BitmapTextureAtlas mOnScreenControlTexture;

    private ITextureRegion mPausedTextureRegion;
   

    private ITextureRegion bananaTextureRegion;
    private ITextureRegion chinchetaTextureRegion;
    private ITextureRegion masunoTextureRegion;
    private ITextureRegion menosunoTextureRegion;
    private ITextureRegion interrogacionTextureRegion;
       
    private ITextureRegion shotBananaRegion;
    
    
    private BitmapTextureAtlas menuTexture;
    private ITextureRegion menuTextureRegion;
    
    private BitmapTextureAtlas menu2Texture;
    private ITextureRegion menu2TextureRegion;
    
    private BitmapTextureAtlas sel1Texture;
    private ITextureRegion sel1TextureRegion;
    
    private BitmapTextureAtlas sel2Texture;
    private ITextureRegion sel2TextureRegion;
    
    private BitmapTextureAtlas sel3Texture;
    private ITextureRegion sel3TextureRegion;
    
    private BitmapTextureAtlas backmenuTexture;
    private ITextureRegion backmenuTextureRegion;
    
    private BitmapTextureAtlas clasiTexture;
    private ITextureRegion clasiTextureRegion;
    
    private BitmapTextureAtlas hudCiclistasTexture;
    private ITextureRegion hudCiclistasRegion;
           
    BitmapTextureAtlas cespedTexture;
    ITextureRegion cespedTextureRegion;
   

    private BitmapTextureAtlas mBoxTexture;

   
    private Font mFont;
    
    private StrokeFont mStrokeFont;
    private StrokeFont mStrokeFontPeque;
    private StrokeFont mStrokeFontGoles;
    private StrokeFont mStrokeFontGoles2;
    private StrokeFont mStrokeFontBig;
    private StrokeFont mStrokeFontPais;
    private StrokeFont mStrokeFontHud;    
    private StrokeFont mStrokeFontHudClasi;
  
    private Sound golSound;
    private Sound averiaSound;
    
    private Sound chapaFuerteSound;
    private Sound chapaFlojoSound;
    
    private Sound balonSound;
    private Sound pitidoCortoSound;
    private Sound pitidoLargoSound;
    private Sound publico1;
    private Sound publico2;
    private Sound corner;
    private Sound click;
    private Sound mMusic;
   
    private Sound lluvia;
    
    private ITextureRegion shotCasa1Region;
    private BitmapTextureAtlas shotCasa1Texture;
          
    private TiledTextureRegion chapaLocalTextureRegion;
    private BuildableBitmapTextureAtlas chapaLocalTexture;
    private TiledTextureRegion chapaLocal2TextureRegion;
    private TiledTextureRegion chapaFueraTextureRegion;
    private BuildableBitmapTextureAtlas chapaFueraTexture;
   
    private BitmapTextureAtlas banderaTurnoFueraTexture;
    private ITextureRegion banderaTurnoFueraTextureRegion;
    
    private TiledTextureRegion flagCasaTextureRegion;  
    private TiledTextureRegion flagCasa2TextureRegion;
    private TiledTextureRegion flagCasa3TextureRegion;
    private TiledTextureRegion flagCasa4TextureRegion;
    
    private BitmapTextureAtlas chapaTurnoFueraTexture;
    private ITextureRegion chapaTurnoFueraTextureRegion;
    
    private BuildableBitmapTextureAtlas banderaFueraTexture;
    
    private BuildableBitmapTextureAtlas nextStageTexture;
    private TiledTextureRegion nextStageTextureRegion;
   
    private BitmapTextureAtlas hudLluviaTexture;  
    private ITextureRegion hudLluviaRegion;  
    private BitmapTextureAtlas hudLluviaFTexture;  
    private ITextureRegion hudLluviaFRegion;
    
    private BitmapTextureAtlas hudPendienteSubiendoTexture;  
    private ITextureRegion hudPendienteSubiendoRegion; 
    
    private BitmapTextureAtlas hudPendienteBajandoTexture;  
    private ITextureRegion hudPendienteBajandoRegion; 
    
    
    
    private BuildableBitmapTextureAtlas banderaCasaTexture;
    private TiledTextureRegion banderaCasaTextureRegion;
    
    private BitmapTextureAtlas masunoTexture;
    private BitmapTextureAtlas menosunoTexture;
    private BitmapTextureAtlas bananaTexture;
    private BitmapTextureAtlas chinchetaTexture;
    private BitmapTextureAtlas flechaIzqTexture;
    private ITextureRegion flechaIzqTextureRegion;
    private BitmapTextureAtlas flechaDerTexture;
    private ITextureRegion flechaDerTextureRegion;
    private BitmapTextureAtlas selShotTexture;
    private ITextureRegion selShotTextureRegion;
    
   
    private BitmapTextureAtlas fullTexture;
    private ITextureRegion fullTextureRegion; 
    
    private BitmapTextureAtlas interrogacionTexture;
    private BitmapTextureAtlas shotBananaTexture;
      
    /**
     * Called once by SimpleBaseGameActivity before the scene is created. Every texture, font and
     * sound this screen uses is created and loaded here. A region is only usable once its atlas's
     * load() has run.
     */
    @Override
    public void onCreateResources() {
          
        /* Fonts. */
        ITexture strokeFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Each StrokeFont gets its own 256x256 atlas. All glyphs it renders at this size, with the
        // 2-pixel stroke, have to fit in that atlas.
        this.mStrokeFont = new StrokeFont(this.getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.WHITE, 2, Color.BLACK);
        this.mStrokeFont.load();
    
        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);

        ITexture strokeFontTexture2 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // The trailing true makes this font draw only the outline. This is the same for Goles,
        // Goles2, Hud and HudClasi. mStrokeFont, mStrokeFontBig and mStrokeFontPais omit it and so
        // draw a filled glyph with a black stroke.
        this.mStrokeFontPeque = new StrokeFont(this.getFontManager(), strokeFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontPeque.load(); 
        
        ITexture strokeFontTexture3 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontGoles = new StrokeFont(this.getFontManager(), strokeFontTexture3, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 34, true, Color.WHITE, 2, Color.WHITE, true);
        this.mStrokeFontGoles.load(); 
        

        ITexture strokeFontTexture8 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontGoles2 = new StrokeFont(this.getFontManager(), strokeFontTexture8, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.YELLOW, 2, Color.WHITE, true);
        this.mStrokeFontGoles2.load(); 
        
        
      
     ITexture strokeFontTexture4 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        
        // Define a color with more gold-like tones (e.g., using RGB values)
        Color mGoldColor1 = new Color(1.0f, 0.8f, 0.1f);
        
        // mGoldColor1 is an opaque RGB colour with components from 0 to 1, and it is shared with
        // mStrokeFontPais. At 72 pixels plus stroke, a 256x256 atlas holds only a few rows of
        // glyphs. That limits how many distinct characters this font can show.
        this.mStrokeFontBig = new StrokeFont(
                this.getFontManager(), 
                strokeFontTexture4, 
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
                72,
                true, 
                mGoldColor1, // Custom gold-like fill color
                2,            // Stroke width
                Color.BLACK   // Black outline
        ); 
        this.mStrokeFontBig.load();
        
        ITexture strokeFontTexture5 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        
        this.mStrokeFontPais = new StrokeFont(
                this.getFontManager(), 
                strokeFontTexture5, 
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 
                24,
                true, 
                mGoldColor1, // Custom gold-like fill color
                2,            // Stroke width
                Color.BLACK   // Black outline
        ); 
        this.mStrokeFontPais.load();
        
        ITexture strokeFontTexture7 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontHud = new StrokeFont(this.getFontManager(), strokeFontTexture7, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.RED, 2, Color.WHITE, true);
        this.mStrokeFontHud.load();  
        ITexture strokeFontTexture9 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontHudClasi = new StrokeFont(this.getFontManager(), strokeFontTexture9, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontHudClasi.load();  
        

        /* Textures. */
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // The static asset base path was set just above, so every createFromAsset below resolves
        // its name under gfx/, for example "paused.png" becomes gfx/paused.png. The path is global
        // and stays in effect for later callers.
        this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);


        
        this.starTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.bananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.chinchetaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.masunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.menosunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.interrogacionTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);

    
        
        this.starTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.starTexture, this, "herramienta.png", 0, 0);
        this.bananaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bananaTexture, this, "platano.png", 0, 0);
        this.chinchetaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chinchetaTexture, this, "boxes.png", 0, 0);
        this.masunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.masunoTexture, this, "masuno.png", 0, 0);
        this.menosunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menosunoTexture, this, "averia.png", 0, 0);
        this.interrogacionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.interrogacionTexture, this, "interrogacion.png", 0, 0);
      
     
        // Regions were placed into their atlases above. These load() calls upload them, and the
        // upload happens after the placement.
        this.starTexture.load();
        this.bananaTexture.load();
        this.chinchetaTexture.load();
        this.masunoTexture.load();
        this.menosunoTexture.load();
        this.interrogacionTexture.load();
        // The paused atlas is loaded here, later than where it was created. Only its load needs to
        // come before the region is drawn.
        this.mBitmapTextureAtlas.load();
        
        this.flechaIzqTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        this.flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaIzqTexture, this, "flechaizq.png", 0, 0);        
        this.flechaIzqTexture.load();
        
        this.flechaDerTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        this.flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaDerTexture, this, "flechader.png", 0, 0);        
        this.flechaDerTexture.load();
        
    
        this.chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The same chapas.png is packed again into chapaFueraTexture with an 8x1 grid. Each tile
        // is the image width divided by the columns, so a 512-pixel-wide sheet gives 128-pixel
        // tiles here and 64-pixel tiles there. Tile indices are not interchangeable between the
        // two regions.
        this.chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas.png", 4, 3);
        // Both sheets share one 1024x1024 atlas. Together they must fit after the builder adds a
        // one-pixel gap between them, or build() throws.
        this.chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas2.png", 4, 3);
     
        try 
        {
            // Nothing in a BuildableBitmapTextureAtlas has a position until build() runs, so this
            // must come after every createTiledFromAsset call on the atlas and before load(). The
            // builder arguments are atlas border spacing 0, spacing 1 between sources and padding
            // 0. The one-pixel gap keeps bilinear filtering from blending pixels of neighbouring
            // images.
            this.chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        // On a build failure only the stack trace is printed. Loading then continues, so the
        // regions above may have no valid placement.
        e.printStackTrace();
        }

        this.chapaLocalTexture.load();
        
        
        this.chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // This is the same sheet as chapaLocalTextureRegion but cut into 8 columns and 1 row, so
        // it has 8 tiles instead of 12.
        this.chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaFueraTexture, this, "chapas.png", 8, 1);
        try 
        {
            this.chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.chapaFueraTexture.load();
        
        
        // A plain BitmapTextureAtlas does no packing. The image is copied at (0,0), so it must be
        // no larger than 300x300. The same holds for every fixed-size atlas below and its image.
        this.shotCasa1Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa1Texture, this, "shot1.png", 0, 0);       
        this.shotCasa1Texture.load();
        
        this.shotCasa2Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa2Texture, this, "shot2.png", 0, 0);        
        this.shotCasa2Texture.load();
        

        this.shotCasa3Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa3Texture, this, "shot3.png", 0, 0);        
        this.shotCasa3Texture.load();
 
        
        this.shotBananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotBananaTexture, this, "shotbanana.png", 0, 0);        
        this.shotBananaTexture.load();
        
        
        
        this.selShotTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.selShotTexture, this, "selectshot.png", 0, 0);        
        this.selShotTexture.load();
        

        this.clasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 106, TextureOptions.BILINEAR);
        this.clasiTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.clasiTexture, this, "clasificaciones.png", 0, 0);
        this.clasiTexture.load(); 
        
        this.hudCiclistasTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 55, TextureOptions.BILINEAR);
        this.hudCiclistasRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudCiclistasTexture, this, "ciclista_hud.png", 0, 0);
        this.hudCiclistasTexture.load();  
        
        
        this.hudPendienteSubiendoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        this.hudPendienteSubiendoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudPendienteSubiendoTexture, this, "arriba.png", 0, 0);
        this.hudPendienteSubiendoTexture.load();  
        
        
        this.hudPendienteBajandoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        this.hudPendienteBajandoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudPendienteBajandoTexture, this, "abajo.png", 0, 0);
        this.hudPendienteBajandoTexture.load();  
        
    
        
        this.hudLluviaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.hudLluviaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudLluviaTexture, this, "lluvia.png", 0, 0);
        this.hudLluviaTexture.load(); 
        
        
        this.hudLluviaFTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.hudLluviaFRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudLluviaFTexture, this, "lluviafuerte.png", 0, 0);
        this.hudLluviaFTexture.load();
        

        // logos.png is cut into a 4x4 grid, giving 16 tiles, each a quarter of the image width and
        // height.
        this.banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
        this.banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "logos.png", 4,4);
        try 
        {
            this.banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.banderaCasaTexture.load();
        
        
        
        this.banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
        // All four flag sheets share one buildable atlas, each cut into 4 frames in one row. The
        // order of these calls has no effect on tile indices, because each region indexes only its
        // own sheet.
        this.flagCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag.png", 4, 1);
        this.flagCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag2.png", 4, 1);
        this.flagCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag3.png", 4, 1);
        this.flagCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag4.png", 4, 1);

        try 
        {
            this.banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.banderaFueraTexture.load();
        
        
        
        this.banderaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 67, 42, TextureOptions.BILINEAR);
        this.banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
        this.banderaTurnoFueraTexture.load();  
        
       
        this.nextStageTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
        // perfileswc.png is cut into 7 columns and 2 rows, giving tiles 0 to 13 in row order.
        this.nextStageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.nextStageTexture, this, "perfileswc.png", 7, 2);
        try 
        {
            this.nextStageTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.nextStageTexture.load();
        
        
        this.uveTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR);
        // sino.png is cut into two side-by-side tiles, index 0 and index 1.
        this.uveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.uveTexture, this, "sino.png", 2, 1);
        try 
        {
            this.uveTexture.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) { 
        e.printStackTrace();
        }

        this.uveTexture.load();
        
        
        
        this.chapaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        this.chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
        this.chapaTurnoFueraTexture.load();  
      
        this.sombraTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sombraTexture, this, "sombra.png", 0, 0);
        this.sombraTexture.load();  
    
         
        // The menu image is 800x480, the same size as the cesped background atlas.
        this.menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        this.menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menuinicialvuelta2p.png", 0, 0);
        this.menuTexture.load(); 
        
        
        this.menu2Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.menu2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menu2Texture, this, "menuresultvuelta.png", 0, 0);
        this.menu2Texture.load(); 
        

        // sel1 and sel2 each hold their own copy of seleccionar.png in separate 83x77 atlases, so
        // each can be loaded or unloaded without affecting the other.
        this.sel1Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        this.sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel1Texture, this, "seleccionar.png", 0, 0);
        this.sel1Texture.load(); 
        
        
        this.sel2Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        this.sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel2Texture, this, "seleccionar.png", 0, 0);
        this.sel2Texture.load();       

        // This atlas is taller, 102 pixels instead of 77, to fit seleccionarno.png.
        this.sel3Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 102, TextureOptions.BILINEAR);
        this.sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel3Texture, this, "seleccionarno.png", 0, 0);
        this.sel3Texture.load();  
        
          
        this.backmenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 220, 79, TextureOptions.BILINEAR);
        this.backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuTexture, this, "botonmenu.png", 0, 0);
        this.backmenuTexture.load(); 
        
        this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
        // The knob is drawn at x=128 in a 256x128 atlas, so base and knob must each fit in a
        // 128x128 half. A wider base image would overlap the knob.
        this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
        this.mOnScreenControlTexture.load();

        this.mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
                
        this.cespedTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        this.cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cespedTexture, this, "cesped.png", 0, 0);
        this.cespedTexture.load();  


        
        this.fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fullTexture, this, "fullscreen.png", 0, 0);
        this.fullTexture.load();  
        
      
        /* Sounds. */
        SoundFactory.setAssetBasePath("mfx/");
        
        // From here each sound has its own try block. A missing or unreadable file logs the error
        // and leaves only that field null, and the remaining sounds still load. Code that plays
        // these sounds has to allow for null.
        try 
        {
        	// The sound base path is set to mfx/ just above, so "gol.ogg" loads mfx/gol.ogg.
        	// getSoundManager requires sound to be enabled in the engine options. Its failure is
        	// not an IOException and would not be caught here.
        	this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gol.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tarjeta.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        
        try 
        {
        	this.averiaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "averia.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_fuerte.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_flojo.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "balon.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_corto.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
            
        try 
        {
        	this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_largo.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico1.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico2.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "corner.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        try 
        {
        	this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
    
        try 
        {
        	this.lluvia = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "lluvia.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        } 
     
        /* Looping background music */
        try 
        {
        	// The music is loaded as a Sound rather than a Music, so the whole file is decoded
        	// into the sound pool.
        	this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"noruega.ogg");
        	// Looping is set only when loading succeeded. If it failed, mMusic stays null and this
        	// line is skipped.
        	this.mMusic.setLooping(true);
        } catch (final IOException e) {
        	Debug.e(e);
        }
        
        /* star1Sound */
        try 
        {
        	this.star1Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "1star.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
        
        /* star3Sound */
        try 
        {
        	this.star3Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "f1.ogg");
        } 
        catch (final IOException e)
        {
        	Debug.e(e);
        }
    }
}
