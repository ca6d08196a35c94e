package com.soldetra.stars;

import java.util.Locale;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Game activity for the cup mode. It owns the HUD that shows the team and rider classifications,
 * the slope badge and the rain overlays.
 */
public class WorldCup extends SimpleBaseGameActivity implements
IOnSceneTouchListener, 
										ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{
	
	private StrokeFont mStrokeFontHudClasi;
	private TiledTextureRegion banderaCasaTextureRegion;
	Text ciclista1V;
	Text ciclista1Y;
	Text ciclista2V;
	Text ciclista2Y;
	Text ciclista3V;
	Text ciclista3Y;
	Text pendienteText;
	
	AnimatedSprite logo1V;
	AnimatedSprite logo2V;
	AnimatedSprite logo3V;
	AnimatedSprite logo1Y;
	AnimatedSprite logo2Y;
	AnimatedSprite logo3Y;
	
	private Sprite hudPendienteSubiendo;
	private ITextureRegion hudPendienteSubiendoRegion;
	
	private Sprite hudPendienteBajando;
	private ITextureRegion hudPendienteBajandoRegion;
	
	private Sprite clasi;
	private ITextureRegion clasiTextureRegion;
	
	
	private Sprite hudLluvia;
	private ITextureRegion hudLluviaRegion;
	
	private Sprite hudLluviaF;
	private ITextureRegion hudLluviaFRegion;
	
	//HUD que muestra los ciclistas...
	private Sprite hudCiclistas;
	private ITextureRegion hudCiclistasRegion;
	
	Text textoInfo;
	private int quitarInfo=0;
	
	/**
	 * This is the loop bound for the rider searches, so every team array needs at least this many
	 * entries.
	 */
	private int numChapas=2;
	Jugador[] visitantes;
	Jugador[] locales;
	Jugador[] visitantes2;
	Jugador[] locales2;
	Jugador[] visitantes3;
	
	Club clubLocal,clubFuera,clubLocal2,clubFuera2,clubFuera3;
	
	
	
	boolean jugando=false;
	
	boolean activadaClasificacion=false;
	private int quitarClasificacion=0;
	
	HUD hud = new HUD();
	

	int tipoEtapa=0;

	/**
	 * Each of these holds -1 until a rider index or team id is assigned. While it stays -1, that
	 * rank is skipped.
	 */
	int primero=-1,segundo=-1,tercero=-1;
	int primeroTeam=-1,segundoTeam=-1,terceroTeam=-1;

/**
 * Fills the classification panel: team totals in the right column (text at x 678, flag at x 930)
 * and the top three riders in the left column (text at x 12, flag at x 267). Slots that find no
 * match keep their earlier text and visibility.
 */
public void mostrarClasificaciones(){
	// While a race is running, the slope badge and its text sit over the right column of the
	// panel, so they are hidden first.
	if(jugando){
		hudPendienteSubiendo.setVisible(false);
		hudPendienteBajando.setVisible(false);
		pendienteText.setVisible(false);
	}
		clasi.setVisible(true);
		
		String p;
		// Team totals always read entries 0 and 1, whatever numChapas is, so each of the five
		// arrays needs at least two entries. With the default points, "  " + 7 + "P" gives "  7P".
		p="  "+Integer.toString(locales[0].getPuntosLider()+locales[1].getPuntosLider()) + "P";
		// Each club's total goes to whichever team slot its id matches. If two clubs share an id,
		// the club checked later overwrites the slot.
		if(primeroTeam==clubLocal.getEquipo()){
			ciclista1V.setText(p);
			// stopAnimation with a frame index shows that single tile of the flag region as a
			// still image.
			logo1V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
		}
		if(segundoTeam==clubLocal.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		}
		if(terceroTeam==clubLocal.getEquipo()){
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		}
		
		p="  "+Integer.toString(visitantes[0].getPuntosLider()+visitantes[1].getPuntosLider()) + "P";
		if(primeroTeam==clubFuera.getEquipo()){
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
		}
		if(segundoTeam==clubFuera.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		}
		if(terceroTeam==clubFuera.getEquipo()){
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		}
		
		p="  "+Integer.toString(locales2[0].getPuntosLider()+locales2[1].getPuntosLider()) + "P";
		if(primeroTeam==clubLocal2.getEquipo()){
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
		}
		if(segundoTeam==clubLocal2.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		}
		if(terceroTeam==clubLocal2.getEquipo()){
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		}
		
		p="  "+Integer.toString(visitantes2[0].getPuntosLider()+visitantes2[1].getPuntosLider()) + "P";
		if(primeroTeam==clubFuera2.getEquipo()){
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera2.getPosicionImBandera());
		}
		if(segundoTeam==clubFuera2.getEquipo()){
			ciclista2V.setText(p);
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera2.getPosicionImBandera());
		}
		if(terceroTeam==clubFuera2.getEquipo()){
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
			logo3V.stopAnimation(clubFuera2.getPosicionImBandera());
			ciclista3V.setText(p);
		}
		
		p="  "+Integer.toString(visitantes3[0].getPuntosLider()+visitantes3[1].getPuntosLider()) + "P";
		if(primeroTeam==clubFuera3.getEquipo()){
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera3.getPosicionImBandera());
		}
		if(segundoTeam==clubFuera3.getEquipo()){
			ciclista2V.setText(p);
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera3.getPosicionImBandera());
		}
		if(terceroTeam==clubFuera3.getEquipo()){
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
			logo3V.stopAnimation(clubFuera3.getPosicionImBandera());
			ciclista3V.setText(p);
		}
		
		
		String st=" P";
		
		activadaClasificacion = true;
		// A value of -1 means that rank has no rider. That row is left exactly as it was, not
		// hidden, because nothing here resets visibility.
		if(primero!=-1){
			
			if(Locale.getDefault().getLanguage().equals("es")) {
				st= " P";
		    }
			// The rider is found by matching index across all five arrays in turn. If more than
			// one rider matches, the last array searched wins.
			for(int i=0;i<numChapas;i++){
				if(primero==locales[i].getIndex()){
					ciclista1Y.setText("1 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubLocal.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(primero==visitantes[i].getIndex()){
					ciclista1Y.setText("1 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubFuera.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(primero==locales2[i].getIndex()){
					ciclista1Y.setText("1 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubLocal2.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(primero==visitantes2[i].getIndex()){
					ciclista1Y.setText("1 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubFuera2.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}	
				
			for(int i=0;i<numChapas;i++){
				if(primero==visitantes3[i].getIndex()){
					ciclista1Y.setText("1 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);
					logo1Y.stopAnimation(clubFuera3.getPosicionImBandera());
					ciclista1Y.setVisible(true);
					logo1Y.setVisible(true);
				}
			}	
		}
		
		if(segundo!=-1){
			
			for(int i=0;i<numChapas;i++){
				if(segundo==locales[i].getIndex()){
					ciclista2Y.setText("2 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubLocal.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(segundo==visitantes[i].getIndex()){
					ciclista2Y.setText("2 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubFuera.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(segundo==locales2[i].getIndex()){
					ciclista2Y.setText("2 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubLocal2.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(segundo==visitantes2[i].getIndex()){
					ciclista2Y.setText("2 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubFuera2.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}	
			for(int i=0;i<numChapas;i++){
				if(segundo==visitantes3[i].getIndex()){
					ciclista2Y.setText("2 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);
					logo2Y.stopAnimation(clubFuera3.getPosicionImBandera());
					ciclista2Y.setVisible(true);
					logo2Y.setVisible(true);
				}
			}	
			
		}
		if(tercero!=-1){
			for(int i=0;i<numChapas;i++){
				if(tercero==locales[i].getIndex()){
					ciclista3Y.setText("3 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubLocal.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(tercero==visitantes[i].getIndex()){
					ciclista3Y.setText("3 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubFuera.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(tercero==locales2[i].getIndex()){
					ciclista3Y.setText("3 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubLocal2.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}
			for(int i=0;i<numChapas;i++){
				if(tercero==visitantes2[i].getIndex()){
					ciclista3Y.setText("3 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubFuera2.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}	
			for(int i=0;i<numChapas;i++){
				if(tercero==visitantes3[i].getIndex()){
					ciclista3Y.setText("3 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);
					logo3Y.stopAnimation(clubFuera3.getPosicionImBandera());
					ciclista3Y.setVisible(true);
					logo3Y.setVisible(true);
				}
			}	
			
		}
		
}
	/**
	 * Picks the string that matches the device's default language. Any language other than it, es,
	 * pt or fr falls back to the English text.
	 */
	private void ponerTexto(String espa,String ing,String fran,String por,String it){
		if(Locale.getDefault().getLanguage().equals("it")) {
			//ITALIANO
			textoInfo.setText(it);
	    }else if(Locale.getDefault().getLanguage().equals("es")) {
			//ESPAÑOL
			textoInfo.setText(espa);
	    }else if(Locale.getDefault().getLanguage().equals("pt")) {
			//PORTUGAL
			textoInfo.setText(por);
	    }else if(Locale.getDefault().getLanguage().equals("fr")) {
			//FRANCES
			textoInfo.setText(fran);
	    }else{
	    	textoInfo.setText(ing);
	    }
		
		
		// The counter restarts at 0 every time new text is shown.
		quitarInfo=0;
	}

/**
 * Builds the classification panel, its six text rows and six flag sprites, the touchable bottom
 * strip and the rain overlays, all hidden at first. The order of attachChild calls sets the
 * drawing order.
 */
public void crearHudCiclistas(){

	// clasi is only built for tipoEtapa 0. For any other value it must already be assigned before
	// this call, or the next line throws.
	if(tipoEtapa==0) clasi= new Sprite(0, 439, 1000, 106, clasiTextureRegion, getVertexBufferObjectManager());
	clasi.setVisible(false);
	hud.attachChild(clasi);
	
	
	// The placeholder's length fixes how many characters this Text can hold, so later setText
	// calls must not be longer. setText("") then clears it so nothing shows until a ranking is
	// filled in.
	ciclista1V = new Text(678, 444, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista1V.setColor(Color.WHITE);
	ciclista1V.setVisible(false);  
	ciclista1V.setText("");
	
	hud.attachChild(ciclista1V);
	
	ciclista2V = new Text(678, 480, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista2V.setColor(Color.WHITE);
	ciclista2V.setVisible(false);  
	ciclista2V.setText("");
	
	hud.attachChild(ciclista2V);
	
	ciclista3V = new Text(678, 512, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista3V.setColor(Color.WHITE);
	ciclista3V.setVisible(false); 
	ciclista3V.setText("");
	
	hud.attachChild(ciclista3V);
	
	ciclista1Y = new Text(12, 444, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista1Y.setColor(Color.WHITE);
	ciclista1Y.setVisible(false);
	ciclista1Y.setText("");
	
	hud.attachChild(ciclista1Y);
	
	ciclista2Y = new Text(12, 480, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista2Y.setColor(Color.WHITE);
	ciclista2Y.setVisible(false);  
	ciclista2Y.setText("");
	
	hud.attachChild(ciclista2Y);
	
	ciclista3Y = new Text(12, 512, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	ciclista3Y.setColor(Color.WHITE);
	ciclista3Y.setVisible(false); 
	ciclista3Y.setText("");
	
	hud.attachChild(ciclista3Y);
	
	
	
	
	logo1V = new AnimatedSprite(930, 446, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo1V.setVisible(false);
	hud.attachChild(logo1V);
	
	logo2V = new AnimatedSprite(930, 482, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo2V.setVisible(false);
	hud.attachChild(logo2V);

	logo3V = new AnimatedSprite(930, 514, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo3V.setVisible(false);
	hud.attachChild(logo3V);

	
	logo1Y = new AnimatedSprite(267, 446, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo1Y.setVisible(false);
	hud.attachChild(logo1Y);
	
	logo2Y= new AnimatedSprite(267, 482, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo2Y.setVisible(false);
	hud.attachChild(logo2Y);

	logo3Y = new AnimatedSprite(267, 514, banderaCasaTextureRegion,getVertexBufferObjectManager());
	logo3Y.setVisible(false);
	hud.attachChild(logo3Y);
	
	
	// This strip fills the bottom of a 1000x600 HUD, below the panel, which ends at y 545.
	hudCiclistas = new Sprite(0, 545, 1000, 55, hudCiclistasRegion, this.getVertexBufferObjectManager()){
	  // Al soltar el toque durante la partida se ocultan o se rearman las clasificaciones

	  @Override
		public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, final float pTouchAreaLocalY){
			
			// The touch only counts on release and only while jugando. It always returns true, so
			// the touch is consumed even when nothing changes.
			if (pSceneTouchEvent.isActionUp() && jugando) {
				
				// A value under 80 hides the panel and jumps to 81. The next release then only
				// resets the counter to 0, so hiding happens at most on every other release unless
				// the counter is changed elsewhere.
				if(quitarClasificacion<80){
					quitarClasificaciones();
					quitarClasificacion=81;
				}else{
					quitarClasificacion=0;
				}
				
			}
            return true;
                                              
        }

	};
	
	// onAreaTouched is only called for areas registered with the HUD. Attaching the sprite alone
	// is not enough.
	hud.registerTouchArea(hudCiclistas);
	hud.attachChild(hudCiclistas);
	// The rain overlays cover the whole HUD and are attached last, so when visible they draw over
	// everything attached before them.
	hudLluvia = new Sprite(0, 0, 1000, 600, hudLluviaRegion, this.getVertexBufferObjectManager());
	hudLluvia.setVisible(false);
	hud.attachChild(hudLluvia);

	hudLluviaF = new Sprite(0, 0, 1000, 600, hudLluviaFRegion, this.getVertexBufferObjectManager());
	hudLluviaF.setVisible(false);
	hud.attachChild(hudLluviaF);

	
}

/**
 * Both slope badges share one position and scale, so they overlap fully.
 */
private void crearHudPendiente(){
	hudPendienteSubiendo= new Sprite(750, 455, 202, 67, hudPendienteSubiendoRegion, this.getVertexBufferObjectManager());
	hudPendienteSubiendo.setVisible(false);
	hudPendienteSubiendo.setScale(0.9f);
	hud.attachChild(hudPendienteSubiendo);

	hudPendienteBajando= new Sprite(750, 455, 202, 67, hudPendienteBajandoRegion, this.getVertexBufferObjectManager());
	hudPendienteBajando.setVisible(false);
	hudPendienteBajando.setScale(0.9f);
	hud.attachChild(hudPendienteBajando);
}

    
    
}
