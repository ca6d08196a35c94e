package com.soldetra.stars;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.input.touch.detector.PinchZoomDetector.IPinchZoomDetectorListener;
import org.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Activity that also receives scene touches, scroll gestures and pinch-zoom gestures. The method
 * shown loads every font, texture and sound up front, so regions and sounds are ready before any
 * scene needs them.
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener, IScrollDetectorListener, IPinchZoomDetectorListener {

	private BitmapTextureAtlas mBitmapTextureAtlas;
	private ITextureRegion mPausedTextureRegion;
	private BitmapTextureAtlas bananaTexture;
	private ITextureRegion bananaTextureRegion;
	private BitmapTextureAtlas chinchetaTexture;
	private ITextureRegion chinchetaTextureRegion;
	private BitmapTextureAtlas masunoTexture;
	private ITextureRegion masunoTextureRegion;
	private BitmapTextureAtlas menosunoTexture;
	private ITextureRegion menosunoTextureRegion;
	private BitmapTextureAtlas interrogacionTexture;
	private ITextureRegion interrogacionTextureRegion;
	private BitmapTextureAtlas flechaIzqTexture;
	private ITextureRegion flechaIzqTextureRegion;
	private BitmapTextureAtlas flechaDerTexture;
	private ITextureRegion flechaDerTextureRegion;
	private BitmapTextureAtlas clasiTexture;
	private ITextureRegion clasiTextureRegion;
	private BitmapTextureAtlas hudCiclistasTexture;
	private ITextureRegion hudCiclistasRegion;
	private BitmapTextureAtlas hudPendienteSubiendoTexture;
	private ITextureRegion hudPendienteSubiendoRegion;
	private BitmapTextureAtlas hudPendienteBajandoTexture;
	private ITextureRegion hudPendienteBajandoRegion;
	private BitmapTextureAtlas hudLluviaTexture;
	private ITextureRegion hudLluviaRegion;
	private BitmapTextureAtlas hudLluviaFTexture;
	private ITextureRegion hudLluviaFRegion;
	private BuildableBitmapTextureAtlas chapaLocalTexture;
	private TiledTextureRegion chapaLocalTextureRegion;
    private TiledTextureRegion chapaLocal2TextureRegion;
	private BuildableBitmapTextureAtlas chapaFueraTexture;
	private TiledTextureRegion chapaFueraTextureRegion;
	private BitmapTextureAtlas chapaTurnoFueraTexture;
	private ITextureRegion chapaTurnoFueraTextureRegion;	
	private BitmapTextureAtlas shotCasa1Texture;
	private ITextureRegion shotCasa1Region;
	private BitmapTextureAtlas shotBananaTexture;
	private ITextureRegion shotBananaRegion;
	private BitmapTextureAtlas selShotTexture;
	private ITextureRegion selShotTextureRegion;
	private BuildableBitmapTextureAtlas banderaCasaTexture;
	private TiledTextureRegion banderaCasaTextureRegion;
	private BuildableBitmapTextureAtlas banderaFueraTexture;
	private TiledTextureRegion flagCasaTextureRegion;
	private TiledTextureRegion flagCasa2TextureRegion;
	private TiledTextureRegion flagCasa3TextureRegion;
	private TiledTextureRegion flagCasa4TextureRegion;
	private BitmapTextureAtlas banderaTurnoFueraTexture;
	private ITextureRegion banderaTurnoFueraTextureRegion;
	private BuildableBitmapTextureAtlas nextStageTexture;
	private TiledTextureRegion nextStageTextureRegion;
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
	private BitmapTextureAtlas mOnScreenControlTexture;
	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	private BitmapTextureAtlas mBoxTexture;
	private BitmapTextureAtlas fullTexture;
	private ITextureRegion fullTextureRegion;

	BitmapTextureAtlas cespedTexture;
	ITextureRegion cespedTextureRegion;

    private Sound mMusic;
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
    private Sound lluvia;

	private StrokeFont mStrokeFont;
	private StrokeFont mStrokeFontPeque;
	private StrokeFont mStrokeFontBig;
	private StrokeFont mStrokeFontGoles;
	private StrokeFont mStrokeFontGoles2;
	private StrokeFont mStrokeFontHud;
	private StrokeFont mStrokeFontPais;
	private StrokeFont mStrokeFontHudClasi;
	private Font mFont;


	/**
	 * Runs once, before any scene is built. Each atlas or font must be loaded here before a sprite
	 * or text draws from it, or it has no texture data on the GPU. Sound loads that fail leave
	 * their field null.
	 */
	@Override
	public void onCreateResources() {

    	/* StrokeFonts */
		ITexture strokeFontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The arguments after the size are: antialiasing, fill colour, stroke width in pixels,
		// stroke colour. This font draws white glyphs with a 2 px black outline.
		this.mStrokeFont = new StrokeFont(getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.WHITE, 2, Color.BLACK);
		this.mStrokeFont.load();
		
		this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);
		
		ITexture strokeFontTexture2 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The final true is AndEngine's strokeOnly flag: only the outline is drawn, so the black
		// fill colour does not show and the glyphs render as white outlines. The later fonts
		// ending in true behave the same way.
		this.mStrokeFontPeque = new StrokeFont(getFontManager(), strokeFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.BLACK, 2, Color.WHITE, true);
		this.mStrokeFontPeque.load();
		
		// Goles
		ITexture strokeFontTexture3 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontGoles = new StrokeFont(getFontManager(), strokeFontTexture3, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 34, true, Color.WHITE, 2, Color.WHITE, true);
		this.mStrokeFontGoles.load();
		
		ITexture strokeFontTexture8 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontGoles2 = new StrokeFont(getFontManager(), strokeFontTexture8, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.YELLOW, 2, Color.WHITE, true);
		this.mStrokeFontGoles2.load();
		
		// textos grandes
		ITexture strokeFontTexture4 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Glyphs are drawn into the 256x256 texture as they are first used. At 72 px plus a 2 px
		// stroke, only about a 3x3 grid of glyph cells fits, roughly nine distinct characters.
		// Longer or more varied text in this font can run out of space.
		this.mStrokeFontBig = new StrokeFont(getFontManager(), strokeFontTexture4,Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 72, true, new Color(1, (float) 0.8, (float) 0.1), 2, Color.BLACK);
		this.mStrokeFontBig.load();
		
		// textos medianos paises
		ITexture strokeFontTexture5 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Colour components are floats from 0 to 1 (red 1, green 0.8, blue 0.1), the same fill as
		// mStrokeFontBig at a smaller size.
		this.mStrokeFontPais = new StrokeFont(getFontManager(), strokeFontTexture5,Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, new Color((float) 1, (float) 0.8, (float) 0.1), 2, Color.BLACK);
		this.mStrokeFontPais.load();
		
		ITexture strokeFontTexture7 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontHud = new StrokeFont(getFontManager(), strokeFontTexture7, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.RED, 2, Color.WHITE, true);
		this.mStrokeFontHud.load();
		
		ITexture strokeFontTexture9 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontHudClasi = new StrokeFont(getFontManager(), strokeFontTexture9, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 24, true, Color.BLACK, 2, Color.WHITE, true);
		this.mStrokeFontHudClasi.load();
    	
    	
        /* Textures. */
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        
        // The "gfx/" base path set just above is prefixed to every asset name below, so it must be
        // set before the first createFromAsset call. Each region is placed at (0, 0) of its own
        // atlas, so an atlas must be at least as large as its image.
        this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);
        
        // Textura estrella.
        starTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        bananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        chinchetaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        masunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        menosunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        interrogacionTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        starTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(starTexture, this, "herramienta.png", 0, 0);
        bananaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bananaTexture, this, "platano.png", 0, 0);
        chinchetaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(chinchetaTexture, this, "boxes.png", 0, 0);
        masunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(masunoTexture, this, "masuno.png", 0, 0);
        menosunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menosunoTexture, this, "averia.png", 0, 0);
        interrogacionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(interrogacionTexture, this, "interrogacion.png", 0, 0);
        // Creating a region only records where its image sits. The pixels reach the GPU when the
        // atlas is loaded, so each atlas is loaded after its regions are added.
        starTexture.load();
        bananaTexture.load();
        chinchetaTexture.load();
        masunoTexture.load();
        menosunoTexture.load();
        interrogacionTexture.load();
        this.mBitmapTextureAtlas.load();
        
        // Flechas izquierda y derecha
    	flechaIzqTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
    	flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(flechaIzqTexture, this, "flechaizq.png", 0, 0);
    	flechaIzqTexture.load();
    	flechaDerTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
    	flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(flechaDerTexture, this, "flechader.png", 0, 0);
    	flechaDerTexture.load();

        // A buildable atlas positions its sources itself. Both chapas.png and chapas2.png are
        // packed into this 1024x1024 atlas, so together they must fit in it, including the spacing
        // the builder adds.
        chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Splits the image into 4 columns and 3 rows: 12 tiles, each a quarter of the image width
        // and a third of its height. For example, a 512x384 image gives 128x128 tiles. Tile
        // indices run row by row from 0 to 11.
        chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(chapaLocalTexture, this.getApplicationContext(), "chapas.png", 4, 3);
        chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(chapaLocalTexture, this.getApplicationContext(), "chapas2.png", 4, 3);
        try {
            // The builder arguments are border spacing, spacing between sources and padding per
            // source. The 1 px gap keeps bilinear filtering from sampling a neighbouring image.
            // build() has to run before load(), because tiled regions get their positions only
            // during the build. If the build fails, the exception is printed and the load below
            // still runs.
            chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        chapaLocalTexture.load();

        chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The same chapas.png is split as 8 columns by 1 row here. Tile sizes and indices
        // therefore differ from chapaLocalTextureRegion: each tile is an eighth of the image width
        // and its full height.
        chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(chapaFueraTexture, this, "chapas.png", 8, 1);
        try {
            chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        chapaFueraTexture.load();

        // Each shot image gets its own 300x300 atlas, loaded on its own. The images must be no
        // larger than 300x300.
        shotCasa1Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shotCasa1Texture, this, "shot1.png", 0, 0);
        shotCasa1Texture.load();
        shotCasa2Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shotCasa2Texture, this, "shot2.png", 0, 0);
        shotCasa2Texture.load();
        shotCasa3Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shotCasa3Texture, this, "shot3.png", 0, 0);
        shotCasa3Texture.load();
        shotBananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shotBananaTexture, this, "shotbanana.png", 0, 0);
        shotBananaTexture.load();
        selShotTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selShotTexture, this, "selectshot.png", 0, 0);
        selShotTexture.load();

        clasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 106, TextureOptions.BILINEAR);
        clasiTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(clasiTexture, this, "clasificaciones.png", 0, 0);
        clasiTexture.load();

        hudCiclistasTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 55, TextureOptions.BILINEAR);
        hudCiclistasRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudCiclistasTexture, this, "ciclista_hud.png", 0, 0);
        hudCiclistasTexture.load();
        hudPendienteSubiendoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        hudPendienteSubiendoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudPendienteSubiendoTexture, this, "arriba.png", 0, 0);
        hudPendienteSubiendoTexture.load();
        hudPendienteBajandoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        hudPendienteBajandoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudPendienteBajandoTexture, this, "abajo.png", 0, 0);
        hudPendienteBajandoTexture.load();
        hudLluviaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        hudLluviaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudLluviaTexture, this, "lluvia.png", 0, 0);
        hudLluviaTexture.load();
        hudLluviaFTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        hudLluviaFRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hudLluviaFTexture, this, "lluviafuerte.png", 0, 0);
        hudLluviaFTexture.load();

        banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // 4x4 grid: 16 tiles, indexed 0 to 15 row by row.
        banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaCasaTexture, this, "logos.png", 4, 4);
        try {
            banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        banderaCasaTexture.load();

        banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The four flag strips share one buildable atlas. Each is split into 4 tiles in a single
        // row, so each flag region has tile indices 0 to 3. All four images must fit together in
        // the 1024x1024 atlas.
        flagCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaFueraTexture, this, "flag.png", 4, 1);
        flagCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaFueraTexture, this, "flag2.png", 4, 1);
        flagCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaFueraTexture, this, "flag3.png", 4, 1);
        flagCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(banderaFueraTexture, this, "flag4.png", 4, 1);
        try {
            banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        banderaFueraTexture.load();

        banderaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 67, 42, TextureOptions.BILINEAR);
        banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
        banderaTurnoFueraTexture.load();

        nextStageTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // 7 columns by 2 rows: 14 tiles, indexed 0 to 13. The first row is 0 to 6 and the second
        // is 7 to 13.
        nextStageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(nextStageTexture, this, "perfileswc.png", 7, 2);
        try {
            nextStageTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        nextStageTexture.load();

        uveTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Two tiles side by side, index 0 and index 1.
        uveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(uveTexture, this, "sino.png", 2, 1);
        try {
            uveTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        uveTexture.load();

        chapaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
        chapaTurnoFueraTexture.load();

    	// Sombra
        sombraTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sombraTexture, this, "sombra.png", 0, 0);
        sombraTexture.load();
    	
    	menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
    	menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTexture, this, "menuinicialvuelta.png", 0, 0);
    	menuTexture.load();
    	
    	menu2Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
    	menu2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menu2Texture, this, "menuresultvuelta.png", 0, 0);
    	menu2Texture.load();
    	
        // Marcas de seleccion
        sel1Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sel1Texture, this, "seleccionar.png", 0, 0);
        sel1Texture.load();
        sel2Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        // Separate atlases are loaded here for sel1 and sel2 from the same image, so the two
        // regions do not share texture memory.
        sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sel2Texture, this, "seleccionar.png", 0, 0);
        sel2Texture.load();
        sel3Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 102, TextureOptions.BILINEAR);
        sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(sel3Texture, this, "seleccionarno.png", 0, 0);
        sel3Texture.load();

        backmenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 220, 79, TextureOptions.BILINEAR);
        backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backmenuTexture, this, "botonmenu.png", 0, 0);
        backmenuTexture.load();


        /* Controles y varios */
        this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        // Base and knob share one 256x128 atlas. The base sits at x 0 and the knob at x 128,
        // giving each a 128x128 slot. An image wider than 128 px or taller than 128 px would
        // overlap its neighbour or fall outside the atlas.
        this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
        this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
        this.mOnScreenControlTexture.load();

        // Created without any region and without a load() call in this method.
        this.mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);

        // Cesped de juego.
        cespedTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cespedTexture, this, "cesped.png", 0, 0);
        cespedTexture.load();

        fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(fullTexture, this, "fullscreen.png", 0, 0);
        fullTexture.load();



        /* Sounds and music. */
        SoundFactory.setAssetBasePath("mfx/");
        // The "mfx/" base path set above applies to every sound asset name that follows. Sound
        // creation uses the engine's sound manager, which AndEngine provides only when sound is
        // enabled in the engine options.
        try {
            // Each sound has its own try block, so a missing or unreadable file logs its error and
            // leaves only that field null while the rest still load. Code that plays these sounds
            // has to allow for null.
            this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gol.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tarjeta.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.averiaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "averia.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_fuerte.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_flojo.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "balon.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_corto.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_largo.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico1.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico2.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "corner.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.lluvia = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "lluvia.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            // The background music is a Sound rather than a Music object. It is loaded into memory
            // in full like the effects above.
            this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "noruega.ogg");
            // Only reached if creation succeeded, so looping is never set on a null field. Once
            // played, it repeats until stopped.
            this.mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.star1Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "1star.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }
        try {
            this.star3Sound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "f1.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

	}

}
