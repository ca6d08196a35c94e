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

public class OneDayRace extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	
	private TiledTextureRegion banderaCasaTextureRegion;
	
	Text ciclista1V;
	Text ciclista1Y;
	Text ciclista2V;
	Text ciclista2Y;
	Text ciclista3V;
	Text ciclista3Y;
	
	Club clubFuera;
	Club clubFuera2;
	Club clubFuera3;
	Club clubLocal;
	Club clubLocal2;
	
	private Sprite hudCiclistas;
	private Sprite hudLluvia;
	private Sprite hudLluviaF;
	private ITextureRegion hudLluviaFRegion;
	private ITextureRegion hudLluviaRegion;
	private Sprite hudPendienteBajando;
	private ITextureRegion hudPendienteBajandoRegion;
	private Sprite hudPendienteSubiendo;
	private ITextureRegion hudPendienteSubiendoRegion;
	
	Jugador[] locales;
	Jugador[] locales2;
	Jugador[] visitantes;
	Jugador[] visitantes2;
	Jugador[] visitantes3;
	
	AnimatedSprite logo1V;
	AnimatedSprite logo1Y;
	AnimatedSprite logo2V;
	AnimatedSprite logo2Y;
	AnimatedSprite logo3V;
	AnimatedSprite logo3Y;
	
	Text pendienteText;
	
	private int quitarInfo=0;
	
	private int numChapas = 2;
	
	private StrokeFont mStrokeFontHudClasi;
	boolean jugando=false;
	boolean activadaClasificacion=false;
	
	private int quitarClasificacion=0;
	
	Text textoInfo;

	HUD hud=new HUD();
	
	int tipoEtapa=0;
	
	public void mostrarClasificaciones(){
		
		// While a race is running, the slope badge and its text sit in the same screen area as the
		// right-hand standings column, so they are hidden before the standings are shown.
		if(jugando){
			this.hudPendienteSubiendo.setVisible(false);
			this.hudPendienteBajando.setVisible(false);
			this.pendienteText.setVisible(false);
		}
		
		// Only stage type 0 builds this banner in crearHudCiclistas, so for other stage types
		// clasi must already be set before this runs.
		clasi.setVisible(true);
		
		int i;
		
		// The team score is the sum of the first two riders' leader points, so every rider array
		// needs at least two entries. For example, 12 + 7 shows as "  19P".
		String p="  "+Integer.toString(
				locales[0].getPuntosLider()+locales[1].getPuntosLider())+"P";				
		// Each club is checked against all three team places. If two clubs share a place, the
		// later block in this method overwrites the earlier one. A place that no club matches
		// keeps whatever text and visibility it had before.
		if(this.primeroTeam==clubLocal.getEquipo()){
			
			ciclista1V.setText(p);
			// stopAnimation with a frame index freezes the shared flag sheet on this club's flag.
			logo1V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista1V.setVisible(true);	
			logo1V.setVisible(true);
		} 	
		if(this.segundoTeam==clubLocal.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista2V.setVisible(true);	
			logo2V.setVisible(true);
		} 		
		if(this.terceroTeam==clubLocal.getEquipo()){
			
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubLocal.getPosicionImBandera());
			ciclista3V.setVisible(true);	
			logo3V.setVisible(true);
		} 
		
		p="  "+Integer.toString(
				visitantes[0].getPuntosLider()+visitantes[1].getPuntosLider())+"P";	
		if(this.primeroTeam==clubFuera.getEquipo()){			
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista1V.setVisible(true);	
			logo1V.setVisible(true);
		} 	
		if(this.segundoTeam==clubFuera.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		} 		
		if(this.terceroTeam==clubFuera.getEquipo()){
			
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubFuera.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		} 
		
		p="  "+Integer.toString(
				locales2[0].getPuntosLider()+locales2[1].getPuntosLider())+"P";				
		if(this.primeroTeam==clubLocal2.getEquipo()){
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista1V.setVisible(true);
			logo1V.setVisible(true);
		} 	
		if(this.segundoTeam==clubLocal2.getEquipo()){
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista2V.setVisible(true);
			logo2V.setVisible(true);
		} 		
		if(this.terceroTeam==clubLocal2.getEquipo()){
			
			ciclista3V.setText(p);
			logo3V.stopAnimation(clubLocal2.getPosicionImBandera());
			ciclista3V.setVisible(true);
			logo3V.setVisible(true);
		} 
		
		p="  "+Integer.toString(
				visitantes2[0].getPuntosLider()+visitantes2[1].getPuntosLider())+"P";	
		if(this.primeroTeam==clubFuera2.getEquipo()){ 
			ciclista1V.setVisible(true);	
			logo1V.setVisible(true);
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera2.getPosicionImBandera());
		} 	
		if(this.segundoTeam==clubFuera2.getEquipo()){
			ciclista2V.setText(p);
			ciclista2V.setVisible(true);	
			logo2V.setVisible(true);
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera2.getPosicionImBandera());
		} 		
		if(this.terceroTeam==clubFuera2.getEquipo()){
			ciclista3V.setVisible(true);	
			logo3V.setVisible(true);
			logo3V.stopAnimation(clubFuera2.getPosicionImBandera());
			ciclista3V.setText(p);
		} 
		
		p="  "+Integer.toString(
				visitantes3[0].getPuntosLider()+visitantes3[1].getPuntosLider())+"P";	
		if(this.primeroTeam==clubFuera3.getEquipo()){ 
			ciclista1V.setVisible(true);	
			logo1V.setVisible(true);
			ciclista1V.setText(p);
			logo1V.stopAnimation(clubFuera3.getPosicionImBandera());
		} 	
		if(this.segundoTeam==clubFuera3.getEquipo()){
			ciclista2V.setText(p);
			ciclista2V.setVisible(true);	
			logo2V.setVisible(true);
			ciclista2V.setText(p);
			logo2V.stopAnimation(clubFuera3.getPosicionImBandera());
		} 		
		if(this.terceroTeam==clubFuera3.getEquipo()){
			ciclista3V.setVisible(true);	
			logo3V.setVisible(true);
			logo3V.stopAnimation(clubFuera3.getPosicionImBandera());
			ciclista3V.setText(p);
		} 
		
		String st=" P";  
		// This is set even when no rider place is filled. It only records that the standings panel
		// has been opened.
		activadaClasificacion=true;
		
		// A value of -1 means the place is empty, and its line stays as it was. A place is filled
		// by matching a rider's index across all five squads. If two riders share an index, the
		// last squad checked wins.
		if(primero!=-1){
			
			if(Locale.getDefault().getLanguage().equals("es")) st=" P";
			
			for(i=0;i< numChapas;i++){
				if(primero == locales[i].getIndex()){
					// The same i picks the club's rider name and the array entry, so getJugador(i)
					// must line up with locales[i]. An example line is "1 Name   14 P".
					this.ciclista1Y.setText("1 "+this.clubLocal.getJugador(i)+"   "+Integer.toString(locales[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubLocal.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);
					this.logo1Y.setVisible(true);
			
				}		}
			
			for(i=0;i< numChapas;i++){
				if(primero == visitantes[i].getIndex()){
					this.ciclista1Y.setText("1 "+this.clubFuera.getJugador(i)+"   "+
							Integer.toString(visitantes[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubFuera.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);	
					this.logo1Y.setVisible(true);
				}		}
			
			for(i=0;i< numChapas;i++){
				if(primero == locales2[i].getIndex()){
					this.ciclista1Y.setText("1 "+this.clubLocal2.getJugador(i)+"   "+
							Integer.toString(locales2[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubLocal2.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);	
					this.logo1Y.setVisible(true);
			
				}		}
			
			for(i=0;i< numChapas;i++){
				if(primero == visitantes2[i].getIndex()){
					this.ciclista1Y.setText("1 "+this.clubFuera2.getJugador(i)+"   "+
							Integer.toString(visitantes2[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubFuera2.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);	
					this.logo1Y.setVisible(true);
				}		}
			
			for(i=0;i< numChapas;i++){
				if(primero == visitantes3[i].getIndex()){
					this.ciclista1Y.setText("1 "+this.clubFuera3.getJugador(i)+"   "+
							Integer.toString(visitantes3[i].getPuntosLider())+st);
					this.logo1Y.stopAnimation(clubFuera3.getPosicionImBandera());					
					this.ciclista1Y.setVisible(true);	
					this.logo1Y.setVisible(true);
				}		}
		}
		
		if(segundo !=-1){
			for(i=0;i< numChapas;i++){
				if(segundo ==	locales[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubLocal.getJugador(i)+"   "+
				Integer.toString(locales[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubLocal.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);	
					this.logo2Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(segundo ==	visitantes[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubFuera.getJugador(i)+"   "+
				Integer.toString(visitantes[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubFuera.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);	
					this.logo2Y.setVisible(true);
				}	}
			
			for(i=0;i< numChapas;i++){
				if(segundo ==	locales2[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubLocal2.getJugador(i)+"   "+
				Integer.toString(locales2[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubLocal2.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);
					this.logo2Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(segundo ==	visitantes2[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubFuera2.getJugador(i)+"   "+
				Integer.toString(visitantes2[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubFuera2.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);	
					this.logo2Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(segundo ==	visitantes3[i].getIndex()){
					this.ciclista2Y.setText("2 "+this.clubFuera3.getJugador(i)+"   "+
				Integer.toString(visitantes3[i].getPuntosLider())+st);
					this.logo2Y.stopAnimation(clubFuera3.getPosicionImBandera());					
					this.ciclista2Y.setVisible(true);	
					this.logo2Y.setVisible(true);
				}	}
		}
		
		if(tercero !=-1){
			for(i=0;i< numChapas;i++){
				if(tercero == locales[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubLocal.getJugador(i)+"   "+
				Integer.toString(locales[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubLocal.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);
					this.logo3Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(tercero == visitantes[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubFuera.getJugador(i)+"   "+
				Integer.toString(visitantes[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubFuera.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);	
					this.logo3Y.setVisible(true);
				}	}
			
			for(i=0;i< numChapas;i++){
				if(tercero == locales2[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubLocal2.getJugador(i)+"   "+
				Integer.toString(locales2[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubLocal2.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);
					this.logo3Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(tercero == visitantes2[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubFuera2.getJugador(i)+"   "+
				Integer.toString(visitantes2[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubFuera2.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);	
					this.logo3Y.setVisible(true);
				}	}
			for(i=0;i< numChapas;i++){
				if(tercero == visitantes3[i].getIndex()){
					this.ciclista3Y.setText("3 "+this.clubFuera3.getJugador(i)+"   "+
				Integer.toString(visitantes3[i].getPuntosLider())+st);
					this.logo3Y.stopAnimation(clubFuera3.getPosicionImBandera());					
					this.ciclista3Y.setVisible(true);	
					this.logo3Y.setVisible(true);
				}	}
		}
	
	}
	
	/**
	 * These are rider indexes for the three individual places. -1 means none.
	 */
	int primero=-1;
	int segundo=-1; 
	int tercero=-1;	
	
	/**
	 * These are team ids for the three team places, compared with Club.getEquipo(). -1 means none.
	 */
	int primeroTeam=-1;
	int segundoTeam=-1; 
	int terceroTeam=-1;	
	
	/**
	 * Only the language code of the default locale is checked. Any language other than it, es, pt
	 * or fr gets the English text.
	 */
	private void ponerTexto(String espaniol, String english, String franc, String portu , String italian){
		if(Locale.getDefault().getLanguage().equals("it")){
			this.textoInfo.setText(italian);
		} else if(Locale.getDefault().getLanguage().equals("es")) { 
			this.textoInfo.setText(espaniol); } 
		    else if(Locale.getDefault().getLanguage().equals("pt")){ 
			this.textoInfo.setText(portu);
		} else if(Locale.getDefault().getLanguage().equals("fr")){ 
					this.textoInfo.setText(franc);
		}  else {
			this.textoInfo.setText(english);
		}
		// quitarInfo is set back to 0 each time a new message is placed.
		quitarInfo=0;
	}

	private Sprite clasi;
	
	private ITextureRegion clasiTextureRegion;
	private ITextureRegion hudCiclistasRegion;
	
	public void crearHudCiclistas(){
		
		// Only stage type 0 gets a new banner sprite. Other types reuse the existing clasi, which
		// must be non-null here.
		if(tipoEtapa == 0)
			this.clasi = new Sprite(0, 439, 1000, 106, this.clasiTextureRegion, this.getVertexBufferObjectManager());
		this.clasi.setVisible(false);
		hud.attachChild(clasi);
		
		// An AndEngine Text can hold no more characters than its initial string. This 43-character
		// placeholder reserves that much room, and setText("") then empties it. Standings lines
		// must stay within 43 characters.
		this.ciclista1V=new Text(678, 444, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista1V.setColor(Color.WHITE);
        this.ciclista1V.setVisible(false);    
        this.ciclista1V.setText("");
        hud.attachChild(ciclista1V);
        
        // The right-hand column (x 678, flags at x 930) shows team totals. The rows sit at y 444,
        // 480 and 512, and each flag is 2 pixels lower.
        this.ciclista2V=new Text(678,480, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista2V.setColor(Color.WHITE);
        this.ciclista2V.setVisible(false);   
        this.ciclista2V.setText("");
        hud.attachChild(ciclista2V);
        
        this.ciclista3V=new Text(678, 512, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista3V.setColor(Color.WHITE);
        this.ciclista3V.setVisible(false);  
        this.ciclista3V.setText("");
        hud.attachChild(ciclista3V);
        
        // The left-hand column (x 12, flags at x 267) shows the individual top three, using the
        // same row heights.
        this.ciclista1Y=new Text(12, 444, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista1Y.setColor(Color.WHITE);
        this.ciclista1Y.setVisible(false);  
        this.ciclista1Y.setText("");
        hud.attachChild(ciclista1Y);
        
        this.ciclista2Y=new Text(12, 480, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista2Y.setColor(Color.WHITE);
        this.ciclista2Y.setVisible(false);  
        this.ciclista2Y.setText("");
        hud.attachChild(ciclista2Y);
        
        this.ciclista3Y=new Text(12, 512, this.mStrokeFontHudClasi, 
                "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", 
                new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        this.ciclista3Y.setColor(Color.WHITE);
        this.ciclista3Y.setVisible(false);  
        this.ciclista3Y.setText("");
        hud.attachChild(ciclista3Y);
        
        // All six flags share one tiled region. The frame chosen in mostrarClasificaciones decides
        // which club each flag shows.
        this.logo1V=new AnimatedSprite(930,446, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo1V.setVisible(false);
    	hud.attachChild(logo1V);
    	
    	this.logo2V=new AnimatedSprite(930,482, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo2V.setVisible(false);
    	hud.attachChild(logo2V);
    	
    	this.logo3V=new AnimatedSprite(930,514, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo3V.setVisible(false);
    	hud.attachChild(logo3V);
    	
    	this.logo1Y=new AnimatedSprite(267,446, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo1Y.setVisible(false);
    	hud.attachChild(logo1Y);
    	
    	this.logo2Y=new AnimatedSprite(267,482, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo2Y.setVisible(false);
    	hud.attachChild(logo2Y);
    	
    	this.logo3Y=new AnimatedSprite(267,514, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
    	this.logo3Y.setVisible(false);
    	hud.attachChild(logo3Y);
    	
    	// Touches are handled by this strip, not by the standings banner above it.
    	this.hudCiclistas=new Sprite(0, 545, 1000, 55, this.hudCiclistasRegion, this.getVertexBufferObjectManager()){
    	@Override
            public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            { 
        {
    				// Only the finger-up event acts. Returning true for every event keeps down and
    				// move events from reaching the scene below.
    				if( pSceneTouchEvent.isActionUp()){
    				
    					if(jugando){
    					// a tap hides the standings unless one was handled just before
    					if(quitarClasificacion <80){  
    					// Setting the counter to 81 means the next tap only resets it to 0 unless
    					// the counter drops below 80 in the meantime. Taps made while not racing
    					// are swallowed and do nothing.
    					quitarClasificaciones();
    					quitarClasificacion=81;
    					} else quitarClasificacion=0;
    					}  
    				
    									
    				} 
    				return true;
    		
               }
        
        }
    	};
    	
        // A touch area must both be registered and be attached to receive touches. Registering it
        // without attaching it, or attaching it without registering it, leaves it inert.
        hud.registerTouchArea(hudCiclistas);
        hud.attachChild(hudCiclistas);
    	
    	// The HUD draws children in the order they are attached. These two full-screen 1000x600
    	// overlays are attached last so that they cover everything attached before them.
    	hudLluvia= new Sprite(0, 0, 1000, 600, this.hudLluviaRegion, this.getVertexBufferObjectManager());
    	hudLluvia.setVisible(false);
		hud.attachChild(hudLluvia);
		
		
		hudLluviaF= new Sprite(0, 0, 1000, 600, this.hudLluviaFRegion, this.getVertexBufferObjectManager());
		hudLluviaF.setVisible(false);
		hud.attachChild(hudLluviaF);
	
	}
	
	/**
	 * Both slope badges share one position and size. Only one should be made visible at a time,
	 * and both start hidden.
	 */
	private void crearHudPendiente(){
		this.hudPendienteSubiendo=new Sprite(750, 455, 202, 67, this.hudPendienteSubiendoRegion, this.getVertexBufferObjectManager());
		this.hudPendienteSubiendo.setVisible(false);
		this.hudPendienteSubiendo.setScale(0.9f);
		hud.attachChild(hudPendienteSubiendo);
		
		this.hudPendienteBajando=new Sprite(750, 455, 202, 67, this.hudPendienteBajandoRegion, this.getVertexBufferObjectManager());
		this.hudPendienteBajando.setVisible(false);
		this.hudPendienteBajando.setScale(0.9f);
		hud.attachChild(hudPendienteBajando);
	}
	
}
