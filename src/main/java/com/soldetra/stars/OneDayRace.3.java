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
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * Game activity whose resources are all loaded once, in onCreateResources, before any scene uses
 * them.
 */
public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {


    // ===========================================================
    // Fields
    // ===========================================================


    private BitmapTextureAtlas mBitmapTextureAtlas;

    private BitmapTextureAtlas mBoxTexture;
    BitmapTextureAtlas cespedTexture;
    ITextureRegion cespedTextureRegion;
    private BitmapTextureAtlas mOnScreenControlTexture;

    private Font mFont;
    private StrokeFont mStrokeFont;
    private StrokeFont mStrokeFontPeque;
    private StrokeFont mStrokeFontBig;
    private StrokeFont mStrokeFontGoles;
    private StrokeFont mStrokeFontGoles2;
    private StrokeFont mStrokeFontPais;
    private StrokeFont mStrokeFontHud;
    private StrokeFont mStrokeFontHudClasi;


    private ITextureRegion mOnScreenControlBaseTextureRegion;
    private ITextureRegion mOnScreenControlKnobTextureRegion;
    private BitmapTextureAtlas bananaTexture;
    private ITextureRegion bananaTextureRegion;
    private BitmapTextureAtlas masunoTexture;
    private BitmapTextureAtlas chinchetaTexture;
    private ITextureRegion chinchetaTextureRegion;
    private ITextureRegion masunoTextureRegion;
    private BitmapTextureAtlas menosunoTexture;
    private ITextureRegion menosunoTextureRegion;
    private BitmapTextureAtlas interrogacionTexture;
    private ITextureRegion interrogacionTextureRegion;
    private BitmapTextureAtlas fullTexture;
    private ITextureRegion fullTextureRegion;
    private BitmapTextureAtlas flechaIzqTexture;
    private ITextureRegion flechaIzqTextureRegion;
    private BitmapTextureAtlas flechaDerTexture;
    private ITextureRegion flechaDerTextureRegion;
    private BuildableBitmapTextureAtlas banderaCasaTexture;
    private TiledTextureRegion flagCasaTextureRegion;
    private TiledTextureRegion flagCasa2TextureRegion;
    private TiledTextureRegion flagCasa3TextureRegion;
    private TiledTextureRegion flagCasa4TextureRegion;
    private TiledTextureRegion chapaLocalTextureRegion;
    private TiledTextureRegion chapaLocal2TextureRegion;
    private BuildableBitmapTextureAtlas chapaFueraTexture;
    private TiledTextureRegion chapaFueraTextureRegion;
    private BuildableBitmapTextureAtlas chapaLocalTexture;
    private BuildableBitmapTextureAtlas banderaFueraTexture;
    private TiledTextureRegion banderaCasaTextureRegion;
    /**
     * The atlas list here and the region list on the next line pair up by position.
     */
    private BitmapTextureAtlas shotCasa1Texture, shotBananaTexture, selShotTexture, clasiTexture, hudCiclistasTexture, hudPendienteBajandoTexture, hudPendienteSubiendoTexture, hudLluviaTexture, hudLluviaFTexture;
    private ITextureRegion shotCasa1Region, shotBananaRegion, selShotTextureRegion, clasiTextureRegion, hudCiclistasRegion, hudPendienteBajandoRegion, hudPendienteSubiendoRegion, hudLluviaRegion, hudLluviaFRegion;
    private BitmapTextureAtlas banderaTurnoFueraTexture;
    private ITextureRegion banderaTurnoFueraTextureRegion;
    private BuildableBitmapTextureAtlas nextStageTexture;
    private TiledTextureRegion nextStageTextureRegion;
    private BitmapTextureAtlas chapaTurnoFueraTexture;
    private ITextureRegion chapaTurnoFueraTextureRegion;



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

    private ITextureRegion mPausedTextureRegion;
    /**
     * Each sound field stays null if its file fails to load in onCreateResources.
     */
    private Sound golSound;
    private Sound lluvia;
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

    /**
     * Despite the name, this is a Sound. It is set to loop at load time.
     */
    private Sound mMusic;

    /**
     * AndEngine calls this before the scene is built, so every field assigned here is ready when
     * scene code reads it. A field whose asset fails to load keeps its default null.
     */
    @Override
    public void onCreateResources() {

        /* Load Fonts. */
        final ITexture mStrokeFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Size 38, antialiased, white fill with a 2 pixel black outline. Without the trailing flag
        // both fill and outline are drawn.
        this.mStrokeFont = new StrokeFont(this.getFontManager(), mStrokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.WHITE, 2, Color.BLACK);
        this.mStrokeFont.load();

        // Plain font without outline, size 28. FontFactory creates its own 256x256 texture for it.
        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);

        final ITexture mStrokeFontTexturePeque = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // The trailing true makes this a stroke-only font. The black fill is stripped and only the
        // 2 pixel white outline is drawn, so changing Color.BLACK here has no visible effect.
        this.mStrokeFontPeque = new StrokeFont(this.getFontManager(), mStrokeFontTexturePeque, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontPeque.load();

        final ITexture mStrokeFontTextureGoles = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Stroke-only as well, so only the white outline shows.
        this.mStrokeFontGoles = new StrokeFont(this.getFontManager(), mStrokeFontTextureGoles, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 34, true, Color.WHITE, 2, Color.WHITE, true);
        this.mStrokeFontGoles.load();

        final ITexture mStrokeFontTextureGoles2 = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Stroke-only, so the yellow fill is not drawn and the text shows as a white outline.
        this.mStrokeFontGoles2 = new StrokeFont(this.getFontManager(), mStrokeFontTextureGoles2, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.YELLOW, 2, Color.WHITE, true);
        this.mStrokeFontGoles2.load();

        final ITexture mStrokeFontTextureBig = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // rojo is shared by mStrokeFontBig and mStrokeFontPais, so editing it recolours both. Its
        // components are red 1, green 0.1 and blue 0.1, on the 0 to 1 scale.
        Color rojo = new Color(1, (float) 0.1, (float) 0.1);
        // At size 72, a 256x256 page fits only about three rows of glyphs (256 / 72 ≈ 3.5), so few
        // distinct characters fit in this font at once.
        this.mStrokeFontBig = new StrokeFont(this.getFontManager(), mStrokeFontTextureBig, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 72, true, rojo, 2, Color.BLACK);
        this.mStrokeFontBig.load();

        final ITexture mStrokeFontTexturePais = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontPais = new StrokeFont(this.getFontManager(), mStrokeFontTexturePais, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, rojo, 2, Color.BLACK);
        this.mStrokeFontPais.load();

        /* LETRAS DEL HUD*/
        final ITexture mStrokeFontHudTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Stroke-only, so the red fill is dropped and the HUD text shows as a white outline.
        this.mStrokeFontHud = new StrokeFont(this.getFontManager(), mStrokeFontHudTexture, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.RED, 2, Color.WHITE, true);
        this.mStrokeFontHud.load();

        /* LETRAS DEL CLASIFICA*/
        final ITexture mStrokeFontHudTextureClasi = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Stroke-only, so the black fill is dropped and only the white outline is drawn.
        this.mStrokeFontHudClasi = new StrokeFont(this.getFontManager(), mStrokeFontHudTextureClasi, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 28, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontHudClasi.load();


        /* Textures. */
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        // The region sits at 0,0 on a 256x128 atlas, so paused.png must fit within that size. The
        // atlas itself is loaded further down.
        this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);


        //cargamos estrella / banana / chinchetas / masuno / menosuno e interrogante

        this.starTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.bananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.chinchetaTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.masunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);

        this.menosunoTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.interrogacionTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);

        // Each pickup image sits at 0,0 on its own 192x192 atlas and must be no larger than that.
        this.starTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.starTexture, this, "herramienta.png", 0, 0);
        this.bananaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bananaTexture, this, "platano.png", 0, 0);
        this.chinchetaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chinchetaTexture, this, "boxes.png", 0, 0);
        this.masunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.masunoTexture, this, "masuno.png", 0, 0);
        this.menosunoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menosunoTexture, this, "averia.png", 0, 0);
        this.interrogacionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.interrogacionTexture, this, "interrogacion.png", 0, 0);

        // The atlases are uploaded only after their regions are added, so the images go up with
        // the texture.
        this.starTexture.load();
        this.bananaTexture.load();
        this.chinchetaTexture.load();
        this.masunoTexture.load();
        this.menosunoTexture.load();
        this.interrogacionTexture.load();

        //cargamos botón recolocar izquierda /derecha
        this.mBitmapTextureAtlas.load();
        this.flechaIzqTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        this.flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaIzqTexture, this, "flechaizq.png", 0, 0);
        this.flechaIzqTexture.load();

        this.flechaDerTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        this.flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaDerTexture, this, "flechader.png", 0, 0);
        this.flechaDerTexture.load();

        // chapas locales
        this.chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // One buildable atlas carries both chapa sheets. Each sheet is cut into 4 columns by 3
        // rows, giving 12 tiles per region, indices 0 to 11.
        this.chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas.png", 4, 3);
        this.chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas2.png", 4, 3);
        try {
            // Regions made by createTiledFromAsset on a buildable atlas have no position until
            // build() packs them. The builder arguments are border spacing 0, 1 pixel between
            // sources and padding 0. The 1 pixel gap keeps bilinear sampling of one sheet from
            // picking up edge pixels of the other. If packing fails, the exception is only printed
            // and load() still runs, so both chapa regions stay unplaced.
            this.chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.chapaLocalTexture.load();

        // chapas del equipo de fuera
        this.chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Here chapas.png is cut as 8 columns in a single row. This region therefore has 8 tiles,
        // indices 0 to 7, each one eighth of the image width.
        this.chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaFueraTexture, this, "chapas.png", 8, 1);
        try {
            this.chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.chapaFueraTexture.load();


        //Cargar disparo(shot) por separado
        this.shotCasa1Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa1Texture, this, "shot1.png", 0, 0);
        this.shotCasa1Texture.load();
        this.shotCasa2Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa2Texture, this, "shot2.png", 0, 0);
        this.shotCasa2Texture.load();
        this.shotCasa3Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa3Texture, this, "shot3.png", 0, 0);
        this.shotCasa3Texture.load();

        //textura de shotbananas
        this.shotBananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotBananaTexture, this, "shotbanana.png", 0, 0);
        this.shotBananaTexture.load();

        //textura de selectshot
        this.selShotTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        this.selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.selShotTexture, this, "selectshot.png", 0, 0);
        this.selShotTexture.load();

        //textura clasificacion
        this.clasiTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 106, TextureOptions.BILINEAR);
        this.clasiTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.clasiTexture, this, "clasificaciones.png", 0, 0);
        this.clasiTexture.load();

        //textura de fondo hud ciclistas
        this.hudCiclistasTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 55, TextureOptions.BILINEAR);
        this.hudCiclistasRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudCiclistasTexture, this, "ciclista_hud.png", 0, 0);
        this.hudCiclistasTexture.load();
        //TEXTURA PEQUEÑA DE PENDIENTE
        this.hudPendienteSubiendoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        this.hudPendienteSubiendoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudPendienteSubiendoTexture, this, "arriba.png", 0, 0);
        this.hudPendienteSubiendoTexture.load();

        this.hudPendienteBajandoTexture = new BitmapTextureAtlas(this.getTextureManager(), 202, 67, TextureOptions.BILINEAR);
        this.hudPendienteBajandoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudPendienteBajandoTexture, this, "abajo.png", 0, 0);
        this.hudPendienteBajandoTexture.load();

        //TEXTURA DE LLUVIA Y LLUVIA FUERTE
        this.hudLluviaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.hudLluviaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudLluviaTexture, this, "lluvia.png", 0, 0);
        this.hudLluviaTexture.load();

        this.hudLluviaFTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        this.hudLluviaFRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hudLluviaFTexture, this, "lluviafuerte.png", 0, 0);
        this.hudLluviaFTexture.load();

        //banderas jugador para turno
        this.banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // A 4 by 4 grid gives 16 tiles, indices 0 to 15.
        this.banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "logos.png", 4, 4);
        try {
            this.banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.banderaCasaTexture.load();

        //banderas de los equipos
        this.banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // All four flag sheets share one 1024x1024 atlas, each cut into 4 frames in a row.
        // Together with the 1 pixel spacing they must fit in that area, or build() fails.
        this.flagCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag.png", 4, 1);
        this.flagCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag2.png", 4, 1);
        this.flagCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag3.png", 4, 1);
        this.flagCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "flag4.png", 4, 1);
        try {
            this.banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.banderaFueraTexture.load();

        //cargo banderaturnofuera
        this.banderaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 67, 42, TextureOptions.BILINEAR);
        this.banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
        this.banderaTurnoFueraTexture.load();

        //cargo los perfiles de etapa
        nextStageTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // 7 columns by 2 rows gives 14 tiles, numbered across each row. The first tile of the
        // second row is index 7.
        this.nextStageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.nextStageTexture, this, "perfileswc.png", 7, 2);
        try {
            this.nextStageTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.nextStageTexture.load();

        //cargo la uve
        uveTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Two frames side by side, indices 0 and 1.
        this.uveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.uveTexture, this, "sino.png", 2, 1);
        try {
            this.uveTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.uveTexture.load();

        //cargo chapaturnofuera
        this.chapaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        this.chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
        this.chapaTurnoFueraTexture.load();

        //cargo la sombra
        this.sombraTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        this.sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sombraTexture, this, "sombra.png", 0, 0);
        this.sombraTexture.load();



        // METEMOS FONDO DEL MENU INICIAL
        menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menuinicialmachine.png", 0, 0);
        menuTexture.load();

        // METEMOS FONDO DEL MENU DE RESULTADOS
        menu2Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 600, TextureOptions.BILINEAR);
        menu2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menu2Texture, this, "menuresultvuelta.png", 0, 0);
        menu2Texture.load();

        // cargo boton de seleccionar
        sel1Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel1Texture, this, "seleccionar.png", 0, 0);
        sel1Texture.load();

        // cargo boton de seleccionar2
        sel2Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        // Same file as sel1, loaded into a separate atlas, so the image takes texture memory
        // twice.
        sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel2Texture, this, "seleccionar.png", 0, 0);
        sel2Texture.load();

        // cargo boton DE NO seleccionar
        sel3Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 102, TextureOptions.BILINEAR);
        sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel3Texture, this, "seleccionarno.png", 0, 0);
        sel3Texture.load();

        //boton back to menu
        backmenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 220, 79, TextureOptions.BILINEAR);
        backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuTexture, this, "botonmenu.png", 0, 0);
        backmenuTexture.load();


        this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        // The base sits at x 0 and the knob at x 128 of a 256x128 atlas. Each image must be at
        // most 128x128, or they overlap or run off the atlas.
        this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
        this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
        this.mOnScreenControlTexture.load();

        this.mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);

        //textura para el cesped
        this.cespedTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        this.cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cespedTexture, this, "cesped.png", 0, 0);
        this.cespedTexture.load();

        //textura de pantalla completa
        this.fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fullTexture, this, "fullscreen.png", 0, 0);
        this.fullTexture.load();


       /* SOUND */
        SoundFactory.setAssetBasePath("mfx/");
        // Each sound has its own try block, so one missing or unreadable file leaves only that
        // field null and the rest still load. Code that plays these fields has to allow for null.
        try {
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
            this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "noruega.ogg");
            // Looping is set only when loading succeeded. On failure mMusic stays null and nothing
            // loops.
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
