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

public class WorldCup2P extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener
{
	AnimatedSprite banderaJugCasa[], banderaJugFuera[], banderaJugCasa2[], banderaJugFuera2[], banderaJugFuera3[];
	private AnimatedSprite banderaLocal, banderaVisit, banderaLocal2, banderaVisit2,banderaVisit3;
	private AnimatedSprite casaHud[], fueraHud[], casaHud2[], fueraHud2[], fueraHud3[];
	Text textoInfo;
	private int quitarInfo = 0, numChapas = 2;
	int turno = 1;
	HUD hud = new HUD();
	int tipoEtapa = 0;
	boolean shirtLocal = true, chapasCreadas=false;
	Club clubLocal, clubFuera, clubLocal2, clubFuera2,clubFuera3;
	private int chapaTurnoL;
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	private TiledTextureRegion flagCasaTextureRegion, flagCasa2TextureRegion, flagCasa3TextureRegion, flagCasa4TextureRegion;
	private  TiledTextureRegion banderaCasaTextureRegion, chapaLocalTextureRegion,chapaLocal2TextureRegion;
	private AnimatedSprite[] casa,fuera,casa2,fuera2,fuera3;
	
	
	
	/**
	 * Takes every cap of the five groups (casa, fuera, casa2, fuera2, fuera3) off the scene. Each
	 * array must hold at least numChapas sprites.
	 */
	private void deleteChapas() 
	{
		for (int i = 0; i < numChapas; i++) 
		{
			// When tipoEtapa is 2, only the group whose number matches turno has its bodies
			// destroyed (casa 1, fuera 2, casa2 3, fuera2 4, fuera3 5). The other groups are only
			// detached. In any other stage every group loses its bodies.
			if(tipoEtapa==2 && turno==1 || tipoEtapa!=2) 
			{
				// Wherever this branch runs, the cap must still have a connector, because its body
				// is read straight away.
				final PhysicsConnector jugonPhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.casa[i]);
				// The connector is unregistered before the body is destroyed, so nothing keeps
				// copying positions from a body that is gone.
				this.mPhysicsWorld.unregisterPhysicsConnector(jugonPhysicsConnector);
				this.mPhysicsWorld.destroyBody(jugonPhysicsConnector.getBody());
			}
			// Touch areas and scene children are removed in every stage, whether or not a body was
			// destroyed.
			mScene.unregisterTouchArea(casa[i]);
			mScene.detachChild(casa[i]);
			
		}
		for (int i = 0; i < numChapas; i++) 
		{
			if(tipoEtapa==2 && turno==2 || tipoEtapa!=2) 
			{
				final PhysicsConnector jugon2PhysicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.fuera[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(jugon2PhysicsConnector);
				this.mPhysicsWorld.destroyBody(jugon2PhysicsConnector.getBody());
			}
			mScene.unregisterTouchArea(fuera[i]);
			mScene.detachChild(fuera[i]);
			
		}
		for (int i = 0; i < numChapas; i++) 
		{
			if(tipoEtapa==2 && turno==3 || tipoEtapa!=2) 
			{
				final PhysicsConnector jugonPhysicsConnector2 = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.casa2[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(jugonPhysicsConnector2);
				this.mPhysicsWorld.destroyBody(jugonPhysicsConnector2.getBody());
			}
			mScene.unregisterTouchArea(casa2[i]);
			mScene.detachChild(casa2[i]);
			
		}
		for (int i = 0; i < numChapas; i++) 
		{
			if(tipoEtapa==2 && turno==4 || tipoEtapa!=2) 
			{
				final PhysicsConnector jugon2PhysicsConnector2 = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.fuera2[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(jugon2PhysicsConnector2);
				this.mPhysicsWorld.destroyBody(jugon2PhysicsConnector2.getBody());
			}
			mScene.unregisterTouchArea(fuera2[i]);
			mScene.detachChild(fuera2[i]);
			
		}
		
		for (int i = 0; i < numChapas; i++) 
		{
			if(tipoEtapa==2 && turno==5 || tipoEtapa!=2) 
			{
				final PhysicsConnector jugon2PhysicsConnector3 = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(this.fuera3[i]);
				this.mPhysicsWorld.unregisterPhysicsConnector(jugon2PhysicsConnector3);
				this.mPhysicsWorld.destroyBody(jugon2PhysicsConnector3.getBody());
			}
			mScene.unregisterTouchArea(fuera3[i]);
			mScene.detachChild(fuera3[i]);
			
		}
		// Cleared only after all five groups have been handled.
		chapasCreadas=false;
}
	public void deletePase() 
	{
	}
	
	/**
	 * Builds one hidden flag per cap for each of the five clubs, then the team flags. The clubs
	 * must already be set. initChapasHud must run first, because the HUD cap arrays are
	 * re-attached at the end.
	 */
	private void initBanderas() 
	{
		banderaJugCasa = new AnimatedSprite[numChapas];
		banderaJugFuera = new AnimatedSprite[numChapas];
		banderaJugCasa2 = new AnimatedSprite[numChapas];
		banderaJugFuera2 = new AnimatedSprite[numChapas];
		banderaJugFuera3 = new AnimatedSprite[numChapas];


	  	for (int i = 0; i < numChapas; i++) 
    	{	    		
    		// getNac must give 0 to 15 here. Dividing by 4 picks one of the four flag textures and
    		// the remainder picks the frame inside it. For example, 9 gives texture index 2
    		// (flagCasa3TextureRegion) and frame 1. A value outside 0 to 15 matches no case and
    		// leaves the entry unset.
    		int nacionalidad= clubLocal.getNac(i);
    		int indiceBandera=Math.round(nacionalidad/4);

	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugCasa[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugCasa[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugCasa[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugCasa[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}	
			// The frame is fixed rather than animated, so the sprite shows a single flag.
			banderaJugCasa[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugCasa[i]);
			// Every per-cap flag starts hidden at (64, 558) and is scaled by 1.6.
			banderaJugCasa[i].setVisible(false);
			banderaJugCasa[i].setScale(1.6f);
    	}
	  	
	  	for (int i = 0; i < numChapas; i++) 
    	{	    
	  		int nacionalidad= clubFuera.getNac(i);
	  		int indiceBandera=Math.round(nacionalidad/4);
	    	
	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugFuera[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugFuera[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugFuera[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugFuera[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}
		    banderaJugFuera[i].setScale(1.6f);
	    	banderaJugFuera[i].stopAnimation(nacionalidad%4);
	    	hud.attachChild(banderaJugFuera[i]);
			banderaJugFuera[i].setVisible(false);
    	}
	  	
	  	/************************ Banderas segundo partido **********************/
	  	
	  	for (int i = 0; i < numChapas; i++) 
    	{	    		
    		int nacionalidad= clubLocal2.getNac(i);
    		int indiceBandera=Math.round(nacionalidad/4);

	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugCasa2[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugCasa2[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugCasa2[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugCasa2[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}	
			banderaJugCasa2[i].stopAnimation(nacionalidad%4);
			hud.attachChild(banderaJugCasa2[i]);
			banderaJugCasa2[i].setVisible(false);
			banderaJugCasa2[i].setScale(1.6f);
    	}
	  	
	  	for (int i = 0; i < numChapas; i++) 
    	{	    
	  		int nacionalidad= clubFuera2.getNac(i);
	  		int indiceBandera=Math.round(nacionalidad/4);
	    	
	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugFuera2[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugFuera2[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugFuera2[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugFuera2[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}
		    banderaJugFuera2[i].setScale(1.6f);
	    	banderaJugFuera2[i].stopAnimation(nacionalidad%4);
	    	hud.attachChild(banderaJugFuera2[i]);
			banderaJugFuera2[i].setVisible(false);
    	}
	  	
	  	
	  	for (int i = 0; i < numChapas; i++) 
    	{	    
	  		int nacionalidad= clubFuera3.getNac(i);
	  		int indiceBandera=Math.round(nacionalidad/4);
	    	
	    	switch (indiceBandera)
	    	{
				case 0:
				{
					banderaJugFuera3[i] =new AnimatedSprite(64, 558, this.flagCasaTextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 1:
				{
					banderaJugFuera3[i] =new AnimatedSprite(64, 558, this.flagCasa2TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 2:
				{
					banderaJugFuera3[i] =new AnimatedSprite(64, 558, this.flagCasa3TextureRegion, this.getVertexBufferObjectManager());
					break;
				}
				case 3:
				{
					banderaJugFuera3[i] =new AnimatedSprite(64, 558, this.flagCasa4TextureRegion, this.getVertexBufferObjectManager());
					break;
				}	    				
	    	}
		    banderaJugFuera3[i].setScale(1.6f);
	    	banderaJugFuera3[i].stopAnimation(nacionalidad%4);
	    	hud.attachChild(banderaJugFuera3[i]);
			banderaJugFuera3[i].setVisible(false);
    	}
 	  	
	  	// All team flags share one texture region and the position (348, 558). Each one differs
	  	// only in the frame taken from getPosicionImBandera, so they overlap on screen at 0.9
	  	// alpha.
	  	banderaLocal = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	  	banderaVisit = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	  	banderaLocal.setAlpha(0.9f);
	  	banderaVisit.setAlpha(0.9f);
	  	
	  	banderaLocal.stopAnimation(clubLocal.getPosicionImBandera());
	    banderaVisit.stopAnimation(clubFuera.getPosicionImBandera());
		
		hud.attachChild(banderaLocal);
		hud.attachChild(banderaVisit);
	  	
	  	

	  	banderaLocal2 = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	    int PosPaisBandera2 = Math.round(clubFuera2.getEquipo()/4);
	  	banderaVisit2 = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	  	banderaVisit2.stopAnimation(clubFuera2.getPosicionImBandera());
	  	banderaVisit2.setAlpha(0.9f);
		hud.attachChild(banderaVisit2);
	  	
	  	banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation(clubLocal2.getPosicionImBandera());
	  	
	  	banderaVisit3 = new AnimatedSprite(348, 558, this.banderaCasaTextureRegion, this.getVertexBufferObjectManager());
	  	banderaVisit3.stopAnimation(clubFuera3.getPosicionImBandera());
	  	banderaVisit3.setAlpha(0.9f);
		hud.attachChild(banderaVisit3);
	      	
	  	banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation(clubLocal2.getPosicionImBandera());
	  	
		
		// banderaLocal2 is attached after banderaVisit2 and banderaVisit3, so it is drawn above
		// them at the shared position.
		hud.attachChild(banderaLocal2);

		chapaTurnoL=2;
		// Re-attach the HUD caps so they are drawn above the flags
		for (int i=0;i<numChapas;i++)
		{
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
	
	/**
	 * Chooses the message by the default locale's language code: "es", "pt" and "fr" get their own
	 * text, and every other language gets the English one.
	 */
	private void ponerTexto(String TextoES,String TextoEN,String TextoFR,String TextoPT)
	{
		 if (Locale.getDefault().getLanguage().equals("es"))
		 {
			 textoInfo.setText(TextoES); 
	       }
		 else if(Locale.getDefault().getLanguage().equals("pt"))
		 {
			 textoInfo.setText(TextoPT); 
		 }
		 else if(Locale.getDefault().getLanguage().equals("fr"))
		 {
			 textoInfo.setText(TextoFR); 
		 }
		 else
		 {
			 textoInfo.setText(TextoEN); 
	     }
		 // The quitarInfo count restarts with each new message.
		 quitarInfo=0;
	}
	
	/**
	 * Builds the visible HUD caps for the five clubs at (0, 542), scaled by 0.9. They are attached
	 * here, and initBanderas later moves them above the flags.
	 */
	private void initChapasHud()
	{
		casaHud = new AnimatedSprite[numChapas];
		fueraHud = new AnimatedSprite[numChapas];
		casaHud2 = new AnimatedSprite[numChapas];
		fueraHud2 = new AnimatedSprite[numChapas];
		fueraHud3 = new AnimatedSprite[numChapas];
	 for (int i = 0; i < numChapas; i++) 
	    	{
		      	// getEquipo must give 0 to 15. Dividing by 4 picks the cap texture: only a result
		      	// of 1 uses chapaLocal2TextureRegion, while 0, 2 and 3 use
		      	// chapaLocalTextureRegion. For example, 5 gives 1 and 12 gives 3.
		      	int PosPaisEq1 = Math.round(clubLocal.getEquipo()/4);
		      	int PosPaisEq1b = Math.round(clubLocal.getEquipo()%4);
		      	
	    		// Sprites are only created when shirtLocal is true, and the lines after this block
	    		// use the entry either way.
	    		if (shirtLocal)
		    	{
		    		switch (PosPaisEq1)
			    	{
						case 0:
						{
							casaHud[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 1:
						{
							casaHud[i] = new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 2:
						{
							casaHud[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 3:
						{
							casaHud[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}	    				
			    	}
		    	}
				casaHud[i].setVisible(true);
				casaHud[i].setScale(0.9f);
		    	// The first cap shows frame getPosicionIm() + 4 and the second shows
		    	// getPosicionIm() + 8. For example, 3 gives frames 7 and 11. Only indexes 0 and 1
		    	// get a frame, so any cap beyond the second keeps its default frame.
		    	if (i == 0) 
				{
		    		casaHud[i].stopAnimation(clubLocal.getPosicionIm()+4);
				}
				if (i == 1)
				{
					casaHud[i].stopAnimation(clubLocal.getPosicionIm()+8);
				}
	    		hud.attachChild(casaHud[i]);
	    	}
	 		
	 		for (int i = 0; i < numChapas; i++)
		    {	      
		      	int PosPaisEq2 = Math.round(clubFuera.getEquipo()/4);
		      	int PosPaisEq2b = Math.round(clubFuera.getEquipo()%4);
		    	
				if (shirtLocal)
		    	{
		    		switch (PosPaisEq2)
			    	{
						case 0:
						{
							fueraHud[i]=new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 1:
						{
							fueraHud[i]=new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 2:
						{
							fueraHud[i]=new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}
						case 3:
						{
							fueraHud[i]=new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							break;
						}	    				
			    	}
		    	}
				fueraHud[i].setScale(0.9f);
				fueraHud[i].setVisible(true);
		    	if (i == 0)
				{
					fueraHud[i].stopAnimation(clubFuera.getPosicionIm()+4);
				}
				if (i == 1)
				{
					fueraHud[i].stopAnimation(clubFuera.getPosicionIm()+8);
				}
				hud.attachChild(fueraHud[i]);
		    }
	 		 
	 		 for (int i = 0; i < numChapas; i++) 
		    	{
		    		int PosPaisEq1 = Math.round(clubLocal2.getEquipo()/4);
		    		int PosPaisEq1b = Math.round(clubLocal2.getEquipo()%4);
		    		
			    	if (shirtLocal)
			    	{
			    		switch (PosPaisEq1)
				    	{
							case 0:
							{
								casaHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							    break;
							}
							case 1:
							{
								casaHud2[i] = new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
							    break;
							}
							case 2:
							{
								casaHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							    break;
							}
							case 3:
							{
								casaHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
							    break;
							}	    				
				    	}
			    	}
			    	casaHud2[i].setVisible(true);
			    	casaHud2[i].setScale(0.9f);
			    	if (i == 0) 
					{
			    		casaHud2[i].stopAnimation(clubLocal2.getPosicionIm()+4);
					}
					if (i == 1)
					{
						casaHud2[i].stopAnimation(clubLocal2.getPosicionIm()+8);
					}
		    		hud.attachChild(casaHud2[i]);
		    	}
	 		
	 		for (int i = 0; i < numChapas; i++)
		    {
		    	int PosPaisEq2 = Math.round(clubFuera2.getEquipo()/4);
		    	if (shirtLocal)
		    	{
		    		switch (PosPaisEq2)
			    	{
						case 0:
						{
							fueraHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 1:
						{
							fueraHud2[i] = new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 2:
						{
							fueraHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 3:
						{
							fueraHud2[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}	    				
			    	}
		    	}

	    			fueraHud2[i].setScale(0.9f);

		    		fueraHud2[i].setVisible(true);
		    		if (i == 0)
					{
						fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm()+4);
					}
					if (i == 1)
					{
						fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm()+8);
					}

					hud.attachChild(fueraHud2[i]);
		    }
	 		
	 		for (int i = 0; i < numChapas; i++)
		    {
		    	int PosPaisEq2 = Math.round(clubFuera3.getEquipo()/4);

		    	if (shirtLocal)
		    	{
		    		switch (PosPaisEq2)
			    	{
						case 0:
						{
							fueraHud3[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 1:
						{
							fueraHud3[i] = new AnimatedSprite(0, 542, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 2:
						{
							fueraHud3[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}
						case 3:
						{
							fueraHud3[i] = new AnimatedSprite(0, 542, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager());
						    break;
						}	    				
			    	}
		    	}

	    			fueraHud3[i].setScale(0.9f);

		    		fueraHud3[i].setVisible(true);
		    		if (i == 0)
					{
						fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm()+4);
					}
					if (i == 1)
					{
						fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm()+8);
					}

					hud.attachChild(fueraHud3[i]);
		    }
	}


}
