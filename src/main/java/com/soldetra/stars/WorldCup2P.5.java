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
 * Activity holding the race HUD: five clubs, each with a rider array, feed a team ranking on the
 * right column and a rider ranking on the left column.
 */
public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	///////////////////////////////////////////////SPRITED Y BMS//////////////////////////////////////////////	
	//HUD 
	private ITextureRegion hudPendienteSubiendoRegion;
	private ITextureRegion hudPendienteBajandoRegion;
	private ITextureRegion hudLluviaRegion;
	private ITextureRegion hudLluviaFRegion;
	private ITextureRegion hudCiclistasRegion;
	private ITextureRegion clasiTextureRegion;
	
	private StrokeFont mStrokeFontHudClasi;
	
	//HUD CICLISTAS
	private Sprite hudCiclistas;
	private Sprite hudPendienteSubiendo;
	private Sprite hudPendienteBajando;
	private Sprite hudLluvia;
	private Sprite hudLluviaF;
	//HUD CICLISTAS
	private Sprite clasi;
	Text ciclista1V;
	Text ciclista1Y;
	Text ciclista2V;
	Text ciclista2Y;
	Text ciclista3V;
	Text ciclista3Y;
	Text pendienteText;
	AnimatedSprite logo1V;
	AnimatedSprite logo1Y;
	AnimatedSprite logo2V;
	AnimatedSprite logo2Y;
	AnimatedSprite logo3V;
	AnimatedSprite logo3Y;
	
	private TiledTextureRegion banderaCasaTextureRegion; 
	
	private int quitarInfo=0;
	
	/**
	 * Riders per club. Every rider array must hold at least this many entries, and the team totals
	 * always read entries 0 and 1.
	 */
	private int numChapas=2;
	
	//boolean
	boolean jugando = false;
	boolean activadaClasificacion= false;
	
	private int quitarClasificacion = 0;
	
	HUD hud = new HUD();
	
	Text textoInfo;
	int tipoEtapa = 0;
	
	/**
	 * Rider indexes of the top three, compared against Jugador.getIndex(). A value of -1 leaves
	 * that row unchanged.
	 */
	int primero = -1;
	int segundo = -1;
	int tercero = -1;
	
	/**
	 * Team ids of the top three, compared against Club.getEquipo().
	 */
	int primeroTeam= -1;
	int segundoTeam= -1;
	int terceroTeam= -1;		

	//clubes v
		    
		Jugador [] locales;
		Jugador [] visitantes;
		Jugador [] locales2;
		Jugador [] visitantes2;
		Jugador [] visitantes3;

		Club clubLocal;
		Club clubFuera;
		Club clubLocal2;
		Club clubFuera2;
		Club clubFuera3;
	
   
    //Muestra la clasificacion por equipos y los tres primeros ciclistas en el HUD
    public void mostrarClasificaciones(){		    	
		// The slope badge at (750,455) sits inside the ranking panel's area (y 439 to 545), so it
		// is hidden while racing to avoid drawing both in the same place.
		if (jugando){
			hudPendienteSubiendo.setVisible(false);
			hudPendienteBajando.setVisible(false);
			pendienteText.setVisible(false);
		}
		clasi.setVisible(true);
		// Team points are the sum of the first two riders, e.g. 12 + 7 gives "  19P". The same
		// text is reused for whichever of the three rows this club holds.
		String p="  "+Integer.toString(locales[0].getPuntosLider()+locales[1].getPuntosLider())+"P";
		// stopAnimation(frame) freezes the flag sprite on this club's tile. If no club matches a
		// row, that row keeps its previous text and visibility.
		if (primeroTeam==clubLocal.getEquipo()){ciclista1V.setText(p);logo1V.stopAnimation(clubLocal.getPosicionImBandera());ciclista1V.setVisible(true);logo1V.setVisible(true);}
		if (segundoTeam==clubLocal.getEquipo()){ciclista2V.setText(p);logo2V.stopAnimation(clubLocal.getPosicionImBandera());ciclista2V.setVisible(true);logo2V.setVisible(true);}
		if (terceroTeam==clubLocal.getEquipo()){ciclista3V.setText(p);logo3V.stopAnimation(clubLocal.getPosicionImBandera());ciclista3V.setVisible(true);logo3V.setVisible(true);}
		
		p="  "+Integer.toString(visitantes[0].getPuntosLider()+visitantes[1].getPuntosLider())+"P";
		if (primeroTeam==clubFuera.getEquipo()){ciclista1V.setText(p);logo1V.stopAnimation(clubFuera.getPosicionImBandera());ciclista1V.setVisible(true);logo1V.setVisible(true);}
		if (segundoTeam==clubFuera.getEquipo()){ciclista2V.setText(p);logo2V.stopAnimation(clubFuera.getPosicionImBandera());ciclista2V.setVisible(true);logo2V.setVisible(true);}
		if (terceroTeam==clubFuera.getEquipo()){ciclista3V.setText(p);logo3V.stopAnimation(clubFuera.getPosicionImBandera());ciclista3V.setVisible(true);logo3V.setVisible(true);}
		
		p="  "+Integer.toString(locales2[0].getPuntosLider()+locales2[1].getPuntosLider())+"P";
		if (primeroTeam==clubLocal2.getEquipo()){ciclista1V.setText(p);logo1V.stopAnimation(clubLocal2.getPosicionImBandera());ciclista1V.setVisible(true);logo1V.setVisible(true);}
		if (segundoTeam==clubLocal2.getEquipo()){ciclista2V.setText(p);logo2V.stopAnimation(clubLocal2.getPosicionImBandera());ciclista2V.setVisible(true);logo2V.setVisible(true);}
		if (terceroTeam==clubLocal2.getEquipo()){ciclista3V.setText(p);logo3V.stopAnimation(clubLocal2.getPosicionImBandera());ciclista3V.setVisible(true);logo3V.setVisible(true);}
		
		p="  "+Integer.toString(visitantes2[0].getPuntosLider()+visitantes2[1].getPuntosLider())+"P";
		if (primeroTeam==clubFuera2.getEquipo()){ciclista1V.setVisible(true);logo1V.setVisible(true);ciclista1V.setText(p);logo1V.stopAnimation(clubFuera2.getPosicionImBandera());}
		if (segundoTeam==clubFuera2.getEquipo()){ciclista2V.setText(p);ciclista2V.setVisible(true);logo2V.setVisible(true);ciclista2V.setText(p);logo2V.stopAnimation(clubFuera2.getPosicionImBandera());}
		if (terceroTeam==clubFuera2.getEquipo()){ciclista3V.setVisible(true);logo3V.setVisible(true);logo3V.stopAnimation(clubFuera2.getPosicionImBandera());ciclista3V.setText(p);}
		
		// Clubs are checked in a fixed order, so if two clubs share a team id, the last one
		// checked wins the row.
		p="  "+Integer.toString(visitantes3[0].getPuntosLider()+visitantes3[1].getPuntosLider())+"P";
		if (primeroTeam==clubFuera3.getEquipo()){ciclista1V.setVisible(true);logo1V.setVisible(true);ciclista1V.setText(p);logo1V.stopAnimation(clubFuera3.getPosicionImBandera());}
		if (segundoTeam==clubFuera3.getEquipo()){ciclista2V.setText(p);ciclista2V.setVisible(true);logo2V.setVisible(true);ciclista2V.setText(p);logo2V.stopAnimation(clubFuera3.getPosicionImBandera());}
		if (terceroTeam==clubFuera3.getEquipo()){ciclista3V.setVisible(true);logo3V.setVisible(true);logo3V.stopAnimation(clubFuera3.getPosicionImBandera());ciclista3V.setText(p);}
		
		// st ends as " P" in every locale.
		String st=" P";		
		// Set before the rider rows are filled, even when all three positions are -1.
		activadaClasificacion=true;
		
		//comprobacion ciclista1Y
		if (primero!=-1){			
			
			if(Locale.getDefault().getLanguage().equals("es")){
			st=" P";
			}
			// Scans every club's riders. A duplicate index in two clubs leaves the later club's
			// name on the row.
			for (int i=0;i<numChapas;i++){
				if (primero==locales[i].getIndex()){ciclista1Y.setText("1 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);logo1Y.stopAnimation(clubLocal.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
			for (int i=0;i<numChapas;i++){
				if (primero==visitantes[i].getIndex()){ciclista1Y.setText("1 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);logo1Y.stopAnimation(clubFuera.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
			for (int i=0;i<numChapas;i++){
				if (primero==locales2[i].getIndex()){ciclista1Y.setText("1 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);logo1Y.stopAnimation(clubLocal2.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
			for (int i=0;i<numChapas;i++){
				if (primero==visitantes2[i].getIndex()){ciclista1Y.setText("1 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);logo1Y.stopAnimation(clubFuera2.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
			for (int i=0;i<numChapas;i++){
				if (primero==visitantes3[i].getIndex()){ciclista1Y.setText("1 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);logo1Y.stopAnimation(clubFuera3.getPosicionImBandera());ciclista1Y.setVisible(true);logo1Y.setVisible(true);}						
			}
		}
		
		//comprobacion ciclista2Y
		if (segundo!=-1){			
			for (int i=0;i<numChapas;i++){if (segundo==locales[i].getIndex()){ciclista2Y.setText("2 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);logo2Y.stopAnimation(clubLocal.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}	}	
			for (int i=0;i<numChapas;i++){if (segundo==visitantes[i].getIndex()){ciclista2Y.setText("2 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);logo2Y.stopAnimation(clubFuera.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}}
			for (int i=0;i<numChapas;i++){if (segundo==locales2[i].getIndex()){ciclista2Y.setText("2 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);logo2Y.stopAnimation(clubLocal2.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}	}		
			for (int i=0;i<numChapas;i++){if (segundo==visitantes2[i].getIndex()){ciclista2Y.setText("2 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);logo2Y.stopAnimation(clubFuera2.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}}
			for (int i=0;i<numChapas;i++){if (segundo==visitantes3[i].getIndex()){ciclista2Y.setText("2 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);logo2Y.stopAnimation(clubFuera3.getPosicionImBandera());ciclista2Y.setVisible(true);logo2Y.setVisible(true);}}			
		}
		
		//comprobacion ciclista3Y	
		if (tercero!=-1){
			
				for (int i=0;i<numChapas;i++){if (tercero==locales[i].getIndex()){ciclista3Y.setText("3 "+clubLocal.getJugador(i)+"   "+locales[i].getPuntosLider()+st);logo3Y.stopAnimation(clubLocal.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
				for (int i=0;i<numChapas;i++){if (tercero==visitantes[i].getIndex()){ciclista3Y.setText("3 "+clubFuera.getJugador(i)+"   "+visitantes[i].getPuntosLider()+st);logo3Y.stopAnimation(clubFuera.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
				for (int i=0;i<numChapas;i++){if (tercero==locales2[i].getIndex()){ciclista3Y.setText("3 "+clubLocal2.getJugador(i)+"   "+locales2[i].getPuntosLider()+st);logo3Y.stopAnimation(clubLocal2.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
				for (int i=0;i<numChapas;i++){if (tercero==visitantes2[i].getIndex()){ciclista3Y.setText("3 "+clubFuera2.getJugador(i)+"   "+visitantes2[i].getPuntosLider()+st);logo3Y.stopAnimation(clubFuera2.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
				for (int i=0;i<numChapas;i++){if (tercero==visitantes3[i].getIndex()){ciclista3Y.setText("3 "+clubFuera3.getJugador(i)+"   "+visitantes3[i].getPuntosLider()+st);logo3Y.stopAnimation(clubFuera3.getPosicionImBandera());ciclista3Y.setVisible(true);logo3Y.setVisible(true);}}
			
		}				
    }    
    
    

    //Pone el texto de informacion en el idioma del dispositivo (ingles por defecto)
    private void ponerTexto(String espanol,String ingles,String frances,String portugues,String italiano){
		// Italian is tested first. Any language other than it, es, pt or fr falls back to English.
		if(Locale.getDefault().getLanguage().equals("it")){
			textoInfo.setText(italiano);
		}else{
			if(Locale.getDefault().getLanguage().equals("es")){
				textoInfo.setText(espanol);
			}else{
				if(Locale.getDefault().getLanguage().equals("pt")){
					textoInfo.setText(portugues);
				}else{
					if(Locale.getDefault().getLanguage().equals("fr")){
						textoInfo.setText(frances);
					}else{					
							textoInfo.setText(ingles);						
					}
				}
			}
		}
		// Every new message resets the quitarInfo counter to 0.
		quitarInfo = 0;	 		
	}
    
    
    

    public void crearHudCiclistas(){	
		// The panel is only built for tipoEtapa 0. For any other stage type, clasi must already
		// exist before this call.
		if (tipoEtapa==0){clasi = new Sprite(0, 439, 1000, 106, clasiTextureRegion, getVertexBufferObjectManager());}
		clasi.setVisible(false);
		hud.attachChild(clasi);
		
		
		// In AndEngine, the initial string fixes how many characters the Text can hold, so this
		// long placeholder sets the maximum label length. It is cleared straight away, and later
		// labels must fit within that length.
		ciclista1V= new Text(678, 444, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista1V.setColor(Color.WHITE);
		ciclista1V.setVisible(false);
		ciclista1V.setText("");		
		hud.attachChild(ciclista1V);
		
		ciclista2V= new Text(678, 480, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista2V.setColor(Color.WHITE);
		ciclista2V.setVisible(false);
		ciclista2V.setText("");		
		hud.attachChild(ciclista2V);
		
		ciclista3V= new Text(678, 512, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista3V.setColor(Color.WHITE);
		ciclista3V.setVisible(false);
		ciclista3V.setText("");		
		hud.attachChild(ciclista3V);
		
		// Rider column at x 12, team column at x 678. Rows sit at y 444, 480 and 512, and each
		// flag is placed 2 px lower than its text.
		ciclista1Y= new Text(12, 444, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista1Y.setColor(Color.WHITE);
		ciclista1Y.setVisible(false);
		ciclista1Y.setText("");		
		hud.attachChild(ciclista1Y);
		
		ciclista2Y= new Text(12, 480, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista2Y.setColor(Color.WHITE);
		ciclista2Y.setVisible(false);
		ciclista2Y.setText("");		
		hud.attachChild(ciclista2Y);
	
		ciclista3Y= new Text(12, 512, mStrokeFontHudClasi, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
		ciclista3Y.setColor(Color.WHITE);
		ciclista3Y.setVisible(false);
		ciclista3Y.setText("");		
		hud.attachChild(ciclista3Y);
		
		
		logo1V = new AnimatedSprite(930, 446, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo1V.setVisible(false);
		hud.attachChild(logo1V);
	
		logo2V = new AnimatedSprite(930, 482, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo2V.setVisible(false);
		hud.attachChild(logo2V);
		
		logo3V = new AnimatedSprite(930, 514, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo3V.setVisible(false);
		hud.attachChild(logo3V);
	
		logo1Y = new AnimatedSprite(267, 446, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo1Y.setVisible(false);
		hud.attachChild(logo1Y);
	
		logo2Y = new AnimatedSprite(267, 482, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo2Y.setVisible(false);
		hud.attachChild(logo2Y);
		
		logo3Y = new AnimatedSprite(267, 514, this.banderaCasaTextureRegion, getVertexBufferObjectManager());
		logo3Y.setVisible(false);
		hud.attachChild(logo3Y);
		
		hudCiclistas = new Sprite(0, 545, 1000, 55, hudCiclistasRegion, getVertexBufferObjectManager())
    		{	
    			@Override
    			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
    				// Only a finger lift counts, and only while racing. Returning true consumes
    				// every touch on this bar, including down and move events.
    				if( pSceneTouchEvent.isActionUp() ){
    					if (jugando){
        					// Below 80, a tap hides the rankings and stores 81. The next tap only
        					// resets the value to 0, so the tap after that hides them again.
        					if (quitarClasificacion<80){
        						quitarClasificaciones();	        						
            					quitarClasificacion=81;
            				}else{quitarClasificacion=0;}
    					}
    				}    				
    				return true;
    			}
    		};
		hud.registerTouchArea(this.hudCiclistas);
		hud.attachChild(hudCiclistas);
		
		// Full-screen rain overlays are attached last so they draw above every other HUD element.
		hudLluvia = new Sprite(0, 0, 1000, 600, hudLluviaRegion, getVertexBufferObjectManager());
		hudLluvia.setVisible(false);
		hud.attachChild(hudLluvia);
		
		hudLluviaF = new Sprite(0, 0, 1000, 600, hudLluviaFRegion, getVertexBufferObjectManager());
		hudLluviaF.setVisible(false);
		hud.attachChild(hudLluviaF);
		
	}
    
    private void crearHudPendiente(){
		// Both slope badges share one position and scale, so only one is meant to be visible at a
		// time.
		hudPendienteSubiendo = new Sprite(750, 455, 202.0f, 67.0f, this.hudPendienteSubiendoRegion, getVertexBufferObjectManager());
		hudPendienteSubiendo.setVisible(false);
		hudPendienteSubiendo.setScale(0.9f);
		hud.attachChild(hudPendienteSubiendo);
		hudPendienteBajando = new Sprite(750, 455, 202.0f, 67.0f, this.hudPendienteBajandoRegion, getVertexBufferObjectManager());
		hudPendienteBajando.setVisible(false);
		hudPendienteBajando.setScale(0.9f);
		hud.attachChild(hudPendienteBajando);
    }
    
}
