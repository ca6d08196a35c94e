package com.soldetra.stars;
import java.util.Locale;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * <h1>World Cup SetUp.</h1>
 * <p>
 * This class extends the abstract activity {@link SimpleBaseGameActivity}, and implements
 * {@link IOnSceneTouchListener}, {@link ScrollDetector.IScrollDetectorListener} and
 * {@link org.andengine.input.touch.detector.PinchZoomDetector.IPinchZoomDetectorListener}.
 * It show the world cup team sheet to select your team and start playing.
 *
 */
public class WorldCup extends SimpleBaseGameActivity implements IOnSceneTouchListener,
	ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener
{	
	// ===========================================================
	// Vars
	// ===========================================================
	private AnimatedSprite banderaLocal, banderaLocal2, banderaVisit, banderaVisit2, banderaVisit3;
	/**
	 * One nationality flag per chapa for each of the five clubs. They are built in initBanderas
	 * and start hidden.
	 */
	AnimatedSprite[] banderaJugCasa, banderaJugFuera, banderaJugCasa2, banderaJugFuera2, banderaJugFuera3;
	private AnimatedSprite[] casa, fuera, casa2, fuera2, fuera3; //Guardan los sprites de las chapas de los jugadores
	/**
	 * Built by initChapasHud at 0,542 with scale 0.9. They must exist before initBanderas
	 * re-stacks them above the flags.
	 */
	private AnimatedSprite[] casaHud, fueraHud, casaHud2,fueraHud2, fueraHud3; //Guardan los sprites del HUD
	//si deben modificar el valor de quitarInfo a 0 al cambiar el texto
	private int quitarInfo = 0;
	
	private int chapaTurnoL;
	
	private Scene mScene;
		
	private PhysicsWorld mPhysicsWorld;
		
	//Texturas de los sprites
	private TiledTextureRegion chapaLocalTextureRegion, chapaLocal2TextureRegion;
	/**
	 * The four flag regions are chosen by nationality / 4, and the frame inside each is chosen by
	 * nationality % 4.
	 */
	private TiledTextureRegion flagCasaTextureRegion, flagCasa2TextureRegion, flagCasa3TextureRegion, flagCasa4TextureRegion;
	/**
	 * Holds every club shield. The frame comes from Club.getPosicionImBandera.
	 */
	private TiledTextureRegion banderaCasaTextureRegion; //para los escudos de los equipos
	
	/**
	 * Every chapa and flag array is sized from this value. The frame offsets in initChapasHud
	 * cover only indices 0 and 1.
	 */
	private int numChapas = 2;
	
	Text textoInfo;
	/**
	 * In stage 2, this selects which single team group still has physics bodies to destroy in
	 * deleteChapas, numbered 1 to 5.
	 */
	int turno = 1;
	
	//Equipos de los cruces
	Club clubLocal, clubLocal2, clubFuera, clubFuera2, clubFuera3;

	//Hud Pantalla Principal Seleccion Equipos
	HUD hud = new HUD();
	
	//Fase del Campeonato
	int tipoEtapa = 0;
	
	//Var que se selecciona la camiseta del equipo en el Hud
	boolean shirtLocal = true;
	
	//Indicador de las chapas cargadas
	boolean chapasCreadas = false;
	
	
	// ===========================================================
	// Methods
	// ===========================================================	
	private void deleteChapas()
	{			
		// Removes the player chapas of all five teams from the scene and touch areas, together
		// with their physics bodies where the stage calls for it. Afterwards chapasCreadas is
		// false, so the chapas can be built again.
		int i;
				
		for(i = 0; i < numChapas; i++)
		{
			// When tipoEtapa is 2, only the group whose number matches turno (1 casa, 2 fuera, 3
			// casa2, 4 fuera2, 5 fuera3) has its physics body looked up and destroyed. In every
			// other stage, all five groups lose their bodies. Sprites are always detached either
			// way.
			if((tipoEtapa == 2 && turno == 1) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(casa[i]);
				// The connector is unregistered before its body is destroyed, so the physics world
				// stops copying that body's position onto the sprite before the body goes away.
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(casa[i]);
			this.mScene.detachChild(casa[i]);
		}
		
		for(i = 0; i < numChapas; i++)
		{
			if((tipoEtapa == 2 && turno == 2) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(fuera[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(fuera[i]);
			this.mScene.detachChild(fuera[i]);
		}
		
		for(i = 0; i < numChapas; i++)
		{
			if((tipoEtapa == 2 && turno == 3) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(casa2[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(casa2[i]);
			this.mScene.detachChild(casa2[i]);
		}
		
		for(i = 0; i < numChapas; i++)
		{
			if((tipoEtapa == 2 && turno == 4) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(fuera2[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(fuera2[i]);
			this.mScene.detachChild(fuera2[i]);
		}
		
		for(i = 0; i < numChapas; i++)
		{
			if((tipoEtapa == 2 && turno == 5) || tipoEtapa != 2)
			{
				PhysicsConnector facePhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(fuera3[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
				this.mPhysicsWorld.destroyBody(facePhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(fuera3[i]);
			this.mScene.detachChild(fuera3[i]);
		}
			
		// Marks the chapas as gone, so later code can tell they need building again.
		chapasCreadas = false;
	}
	
	public void deletePase()
	{
	}
	
	
	//Inicia las banderas de los escudos o clubes
	private void initBanderas()
	{
		// All five flag arrays are sized by numChapas. Each slot is filled only when the
		// nationality maps to region 0 to 3.
		banderaJugCasa = new AnimatedSprite[numChapas];
		banderaJugFuera = new AnimatedSprite[numChapas];
		banderaJugCasa2 = new AnimatedSprite[numChapas];
		banderaJugFuera2 = new AnimatedSprite[numChapas];
		banderaJugFuera3 = new AnimatedSprite[numChapas];
		
		int nacionalidad;
		int i, num;
		
		//Banderas Posicion Jugadores Cruce 01
		for(i = 0; i < numChapas; i++)
		{
			nacionalidad = clubLocal.getNac(i);
			// Both operands are int, so the division already truncates and the round changes
			// nothing. For example, nationality 9 gives region 9/4 = 2 (flagCasa3TextureRegion)
			// and frame 9%4 = 1. Only nationalities 0 to 15 match a case.
			num = Math.round(nacionalidad/4); 
			switch(num)
			{
			case 0:
			{
				banderaJugCasa[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugCasa[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugCasa[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugCasa[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			// The low two bits of the nationality pick the frame (0 to 3) inside the region chosen
			// above.
			banderaJugCasa[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugCasa[i]);
			// Player flags are attached hidden, and all share the same spot at 64,558.
			banderaJugCasa[i].setVisible(false);
			banderaJugCasa[i].setScale(1.6f);
		}	
			
		for(i = 0; i < numChapas; i++)
		{
			// Same region and frame rule as the home flags, applied to clubFuera's players.
			nacionalidad = clubFuera.getNac(i);
			num = Math.round(nacionalidad/4); 
			
			switch(num)
			{
			case 0:
			{
				banderaJugFuera[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugFuera[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugFuera[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugFuera[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			banderaJugFuera[i].setScale(1.6f);
			banderaJugFuera[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugFuera[i]);
			banderaJugFuera[i].setVisible(false);			 
		}
		
		//Banderas Posicion Cruces 02
		for(i = 0; i < numChapas; i++)
		{
			// Same region and frame rule, applied to clubLocal2's players.
			nacionalidad = clubLocal2.getNac(i);
			num = Math.round(nacionalidad/4); 
			switch(num)
			{
			case 0:
			{
				banderaJugCasa2[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugCasa2[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugCasa2[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugCasa2[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			banderaJugCasa2[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugCasa2[i]);
			banderaJugCasa2[i].setVisible(false);
			banderaJugCasa2[i].setScale(1.6f);
		}
			
		for(i = 0; i < numChapas; i++)
		{
			// Same region and frame rule, applied to clubFuera2's players.
			nacionalidad = clubFuera2.getNac(i);
			num = Math.round(nacionalidad/4); 
			switch(num)
			{
			case 0:
			{
				banderaJugFuera2[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugFuera2[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugFuera2[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugFuera2[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			banderaJugFuera2[i].setScale(1.6f);			
			banderaJugFuera2[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugFuera2[i]);
			banderaJugFuera2[i].setVisible(false);
				
		}
		
		//Cruce 03
		for(i = 0; i < numChapas; i++)
		{
			// Same region and frame rule, applied to clubFuera3's players.
			nacionalidad = clubFuera3.getNac(i);
			num = Math.round(nacionalidad/4); 
			switch(num)
			{
			case 0:
			{
				banderaJugFuera3[i] = new AnimatedSprite(64,558, flagCasaTextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 1:
			{
				banderaJugFuera3[i] = new AnimatedSprite(64,558, flagCasa2TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 2:
			{
				banderaJugFuera3[i] = new AnimatedSprite(64,558, flagCasa3TextureRegion, getVertexBufferObjectManager());
			}
			break;
			case 3:
			{
				banderaJugFuera3[i] = new AnimatedSprite(64,558, flagCasa4TextureRegion, getVertexBufferObjectManager());
			}
			break;
			default:
			{
				
			}
			}
			banderaJugFuera3[i].setScale(1.6f);
			banderaJugFuera3[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugFuera3[i]);
			banderaJugFuera3[i].setVisible(false);			
				
		}
			
		
		// The club shields all share one texture region and the same position. Each club's
		// getPosicionImBandera value selects its frame.
		banderaLocal = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		banderaVisit = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		banderaLocal.setAlpha(0.9f);
		banderaVisit.setAlpha(0.9f);
		banderaLocal.stopAnimation(clubLocal.getPosicionImBandera());
		banderaVisit.stopAnimation(clubFuera.getPosicionImBandera());
		
		hud.attachChild(banderaLocal);
		hud.attachChild(banderaVisit);
		
		
		banderaLocal2 = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		
		nacionalidad = clubFuera2.getEquipo();
		num = Math.round(nacionalidad/4); 
		
		
		banderaVisit2 = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		banderaVisit2.stopAnimation(clubFuera2.getPosicionImBandera());
		banderaVisit2.setAlpha(0.9f);
			
		hud.attachChild(banderaVisit2);
		
		banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation(clubLocal2.getPosicionImBandera());
		
			
		banderaVisit3 = new AnimatedSprite(348,558, banderaCasaTextureRegion, getVertexBufferObjectManager());
		banderaVisit3.stopAnimation(clubFuera3.getPosicionImBandera());
		banderaVisit3.setAlpha(0.9f);
		
		hud.attachChild(banderaVisit3);
		
		
		banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation(clubLocal2.getPosicionImBandera());
			
		hud.attachChild(banderaLocal2);		
					
		chapaTurnoL = 2;
		
		//Vuelve a colocar las chapas del HUD por encima de las banderas
		for(i = 0; i < numChapas; i++)
		{
			// Detaching and attaching again moves each HUD chapa to the end of the HUD child list,
			// which is drawn last. initChapasHud must therefore have run before this method, or
			// these arrays are not yet filled.
			hud.detachChild(casaHud[i]);
			hud.attachChild(casaHud[i]);
			hud.detachChild(casaHud2[i]);
			hud.attachChild(casaHud2[i]);
			hud.detachChild(fueraHud[i]);
			hud.attachChild(fueraHud[i]);
			hud.detachChild(fueraHud2[i]);
			hud.attachChild(fueraHud2[i]);
			hud.detachChild(fueraHud3[i]);
			hud.attachChild(fueraHud3[i]);
		}
	}
	
	//Cambia el texto sugerido segun el idioma seleccionado
	private void ponerTexto(String texto, String textoIngl, String textoFr, String textoPt)
	{
				
		// Spanish, Portuguese and French are checked by the default locale's language code. Every
		// other language falls back to the English text.
		if(Locale.getDefault().getLanguage().equals("es"))
		{
			textoInfo.setText(texto);
		}
		else
		{
			if(Locale.getDefault().getLanguage().equals("pt"))
			{
				textoInfo.setText(textoPt);
			}
			else
			{
				if(Locale.getDefault().getLanguage().equals("fr"))
				{
					textoInfo.setText(textoFr);
				}
				else
				{
					textoInfo.setText(textoIngl);
				}
					
			}
		}
		
		// Every text change resets quitarInfo to 0, as the note on that field requires.
		quitarInfo = 0;			
					
	}
		
	//Coloca las chapas de los jugadores en el HUD de la seleccion de equipo
	private void initChapasHud()
	{
		//Array de Chapas
    	casaHud = new AnimatedSprite[numChapas];
    	fueraHud = new AnimatedSprite[numChapas];
    	casaHud2 = new AnimatedSprite[numChapas];
    	fueraHud2 = new AnimatedSprite[numChapas];
    	fueraHud3 = new AnimatedSprite[numChapas];
		
		int num, num2;
		
    	int i;
    	
    	
    	for(i = 0; i < numChapas; i++)
    	{
    		// Team number e selects the texture by e/4. Only e/4 = 1 (teams 4 to 7) uses
    		// chapaLocal2TextureRegion; 0, 2 and 3 use chapaLocalTextureRegion. For example, team
    		// 5 gives num 1.
    		num = Math.round(clubLocal.getEquipo()/4); 
    		num2 = Math.round(clubLocal.getEquipo()%4); 
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				casaHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				casaHud[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    				
    			}
    			break;
    			case 2:
    			{
    				casaHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;    			
    			case 3:
    			{
    				casaHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());    				
    			}
    			break;
    			default:    			
    			{
    				
    			}
    			}
    		}
    		
    		
    		casaHud[i].setVisible(true);
    		
    		casaHud[i].setScale(0.9f);
    			
    		//Cambia el color al sprite
    		if(i == 0)
    		{
    			// Each chapa uses a frame offset from the club's base: chapa 0 uses base + 4,
    			// chapa 1 uses base + 8. For example, getPosicionIm 3 gives frames 7 and 11. Only
    			// indices 0 and 1 get a frame, which matches numChapas = 2.
    			casaHud[i].stopAnimation(clubLocal.getPosicionIm() + 4);
    		}
    		
    		if(i == 1)
    		{
    			casaHud[i].stopAnimation(clubLocal.getPosicionIm() + 8);
    		}
    		
    		hud.attachChild(casaHud[i]);
    	
    	}
    	
    	//Fuera Hud
    	for(i = 0; i < numChapas; i++)
    	{
    		// Same region rule as the home team: only team numbers 4 to 7 use
    		// chapaLocal2TextureRegion.
    		num = Math.round(clubFuera.getEquipo()/4); 
    		num2 = Math.round(clubFuera.getEquipo()%4);
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				fueraHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				fueraHud[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    			}
    			break; 
    			case 2:
    			{
    				fueraHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break; 
    			case 3:
    			{
    				fueraHud[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			default:
    			{
    				
    			}
    			}
    		}
    		
    		fueraHud[i].setScale(0.9f);
    		
    		fueraHud[i].setVisible(true);    		
    		
    		if(i == 0)
    		{
    			fueraHud[i].stopAnimation(clubFuera.getPosicionIm() + 4);
    		}
    		
    		if(i == 1)
    		{
    			fueraHud[i].stopAnimation(clubFuera.getPosicionIm() + 8);
    		}
	    	    		
    		hud.attachChild(fueraHud[i]);
    	}
    	
    	    	
    	//Casa2 Hud
    	for(i = 0; i < numChapas; i++)
    	{
    		// Same region and frame rules as the first home team, applied to clubLocal2.
    		num = Math.round(clubLocal2.getEquipo()/4); 
    		num2 = Math.round(clubLocal2.getEquipo()%4); 
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				casaHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				casaHud2[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    				
    			}
    			break;
    			case 2:
    			{
    				casaHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;    			
    			case 3:
    			{
    				casaHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());    				
    			}
    			break;
    			default:    			
    			{
    				
    			}
    			}
    		}
    		
    		casaHud2[i].setVisible(true);
    		
    		casaHud2[i].setScale(0.9f);
    			
    		//Cambia el color al sprite
    		if(i == 0)
    		{
    			casaHud2[i].stopAnimation(clubLocal2.getPosicionIm() + 4);
    		}
    		
    		if(i == 1)
    		{
    			casaHud2[i].stopAnimation(clubLocal2.getPosicionIm() + 8);
    		}
    		
    		hud.attachChild(casaHud2[i]);
    	}
    	
    	//Fuera2 Hud
    	for(i = 0; i < numChapas; i++)
    	{
    		// Same region rule, applied to clubFuera2.
    		num = Math.round(clubFuera2.getEquipo()/4); 
    		
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				fueraHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				fueraHud2[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    			}
    			break; 
    			case 2:
    			{
    				fueraHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());			
    			}
    			break; 
    			case 3:
    			{
    				fueraHud2[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());			
    			}
    			break; 
    			default:
    			{
    				
    			}
    			}
    		}	  
    		
    		fueraHud2[i].setScale(0.9f);
    		fueraHud2[i].setVisible(true); 
    		
    		if(i == 0)
    		{
    			fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm() + 4);
    		}
    		
    		if(i == 1)
    		{
    			fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm() + 8);
    		}
	    		
    		
    		hud.attachChild(fueraHud2[i]);
    	}
    			
    	//Fuera3 Hud
    	for(i = 0; i < numChapas; i++)
    	{
    		// Same region rule, applied to clubFuera3.
    		num = Math.round(clubFuera3.getEquipo()/4); 
    		
    		if(shirtLocal)
    		{
    			switch(num)
    			{
    			case 0:
    			{
    				fueraHud3[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());
    			}
    			break;
    			case 1:
    			{
    				fueraHud3[i] = new AnimatedSprite(0,542, chapaLocal2TextureRegion, getVertexBufferObjectManager());
    			}
    			break; 
    			case 2:
    			{
    				fueraHud3[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());			
    			}
    			break; 
    			case 3:
    			{
    				fueraHud3[i] = new AnimatedSprite(0,542, chapaLocalTextureRegion, getVertexBufferObjectManager());			
    			}
    			break; 
    			default:
    			{
    				
    			}
    			}
    		}	  
    		
    		fueraHud3[i].setScale(0.9f);
    		    		
    		fueraHud3[i].setVisible(true); 
    		    		
    		if(i == 0)
    		{
    			fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm() + 4);
    		}
    		
    		
    		if(i == 1)
    		{
    			fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm() + 8);
    		}
	    		
    		hud.attachChild(fueraHud3[i]);
    	}
	}
	
}
