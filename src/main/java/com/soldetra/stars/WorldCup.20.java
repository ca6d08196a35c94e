package com.soldetra.stars;
import android.view.KeyEvent;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

	public class WorldCup extends SimpleBaseGameActivity implements  IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
		
	    // ===========================================================
	    // Objects
	    // ===========================================================

	    private PhysicsWorld mPhysicsWorld;
	    private Body[] paredesIzqBody, paredesDerBody;
	    Line[] paredesIzq, fuerasIzq, puertos, paredesDer, fuerasDer, volantes;    
	    Rectangle meta, objetivos[];
	    Etapas etapa; 
	    int anchoObjetivos[];

		private CameraScene mPauseScene;
		boolean jugando = false;
		private Scene mScene;

		/**
		 * Builds the drawn shapes and the physics walls for the current stage. mPhysicsWorld must
		 * already exist before the wall loops run.
		 */
		private void initRacetrackBorders(){
			final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
			
			//Objetivos
			objetivos = new Rectangle[etapa.getNumObjetivos()];
			anchoObjetivos = new int[etapa.getNumObjetivos()];
			
			// The square is centred on the target's centre point. Its side is twice the distance
			// from the centre to punto1, then scaled per stage.
			for (int i=0; i<etapa.getNumObjetivos()-1; i++){
				float A = Math.abs(etapa.getObjetivos()[i].getPunto1().getX()-etapa.getObjetivos()[i].getPuntoCentro().getX());
				float B = Math.abs(etapa.getObjetivos()[i].getPunto1().getY()-etapa.getObjetivos()[i].getPuntoCentro().getY());
				float ancho = (float)Math.sqrt(A*A + B*B);

				// Stage 2 example: A=120, B=160 gives a side of 200, which stays 200. A side of
				// 210 becomes 231, then 207.9, stored as 208.
				if (etapa.getEtapa()==2){
					if (ancho>200) ancho*=1.1f;
					if (ancho>220) ancho*=.90f;
					if (ancho<100) ancho=100;
				}
				else{
					// Other stages example: a side of 200 is not over 200, so it becomes 280, then
					// 252 after the 0.9 cut. The result is never below 140.
					if (ancho>200) ancho*=1.3f;
					else ancho*=1.4f;
					if (ancho>220) ancho*=.90f;
					if (ancho<140) ancho=140;
				}
				// Same index as objetivos[i], holding the final side rounded to a whole number.
				anchoObjetivos[i] = Math.round(ancho);
				float x = etapa.getObjetivos()[i].getPuntoCentro().getX() - ancho/2;
				float y = etapa.getObjetivos()[i].getPuntoCentro().getY() - ancho/2;
			    objetivos[i] = new Rectangle(x, y, ancho, ancho, vertexBufferObjectManager);
			}

			//Puertos
			puertos = new Line[etapa.getNumPuertos()];
			for (int i=0; i<etapa.getNumPuertos(); i++){
				puertos[i] = new Line(etapa.getPuertos()[i].getX1(), etapa.getPuertos()[i].getY1(), 
						              etapa.getPuertos()[i].getX2(), etapa.getPuertos()[i].getY2(), vertexBufferObjectManager);
				puertos[i].setColor(Color.WHITE);			
			}
		    //Volantes
			volantes = new Line[etapa.getNumVolantes()];
			for (int i=0; i<etapa.getNumVolantes(); i++){
				volantes[i] = new Line(etapa.getVolantes()[i].getX1(), etapa.getVolantes()[i].getY1(), 
						              etapa.getVolantes()[i].getX2(), etapa.getVolantes()[i].getY2(), vertexBufferObjectManager);
				volantes[i].setColor(Color.WHITE);			
			}
			
			//Meta
		    meta = new Rectangle(etapa.getMeta().getX1(), etapa.getMeta().getY1(),
		    		             etapa.getMeta().getX2(), etapa.getMeta().getY2(), vertexBufferObjectManager);
		    meta.setColor(Color.WHITE);
		    
			//fuerasIzq   
			fuerasIzq = new Line[etapa.getNumIzq()];
		    // Consecutive points are joined, so n points give n-1 segments and the last array slot
		    // is left unset. The same holds for fuerasDer and both wall arrays.
		    for (int i=0; i<(etapa.getNumIzq())-1; i++){
				fuerasIzq[i] = new Line(etapa.getFuerasIzq()[i].getX(), etapa.getFuerasIzq()[i].getY(), 
		                                    etapa.getFuerasIzq()[i+1].getX(), etapa.getFuerasIzq()[i+1].getY(), vertexBufferObjectManager);
		    }

			//fuerasDer   
			fuerasDer = new Line[etapa.getNumDer()];
		    for (int i=0; i<(etapa.getNumDer())-1; i++){
		    	fuerasDer[i] = new Line(etapa.getFuerasDer()[i].getX(), etapa.getFuerasDer()[i].getY(), 
		    			                   etapa.getFuerasDer()[i+1].getX(), etapa.getFuerasDer()[i+1].getY(), vertexBufferObjectManager);
		    }

		    
		    // ParedesIzq para la fisica
			final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
			
			paredesIzq = new Line[etapa.getNumParedesIzq()];
			paredesIzqBody = new Body[etapa.getNumParedesIzq()];
		    for (int i=0; i<(etapa.getNumParedesIzq())-1; i++){					
		    	paredesIzq[i] = new Line(etapa.getParedesIzq()[i].getX(), etapa.getParedesIzq()[i].getY(), 
                        						etapa.getParedesIzq()[i+1].getX(), etapa.getParedesIzq()[i+1].getY(), vertexBufferObjectManager);

		        // Only the walls get bodies. The other lines and rectangles are visual only.
		        paredesIzqBody[i] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesIzq[i], wallFixtureDef);
		    }	
			
			// ParedesDer para la fisica    
			paredesDer = new Line[etapa.getNumParedesDer()];
			paredesDerBody = new Body[etapa.getNumParedesDer()];
		    for (int i=0; i<(etapa.getNumParedesDer())-1; i++){		
		    	paredesDer[i] = new Line(etapa.getParedesDer()[i].getX(), etapa.getParedesDer()[i].getY(), 
                         							etapa.getParedesDer()[i+1].getX(), etapa.getParedesDer()[i+1].getY(), vertexBufferObjectManager);
		    	
		    	paredesDerBody[i] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesDer[i], wallFixtureDef);
		    }

			
		}

	    
		@Override
		public void onGameCreated() {
			super.onGameCreated();
			
		}


	    // ===========================================================
	    // Metodos / Overrides
	    // ===========================================================

		@Override
		public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

			boolean back = true;
	        // Only the press (ACTION_DOWN) is handled. Other keys go to the default handling.
	        if((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_POWER 
	        	|| pKeyCode== KeyEvent.KEYCODE_BACK)
	        		&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {		      
	        			if (mEngine != null && mEngine.isRunning()){	 

							// The pause scene is attached before the engine stops, so it is what
							// stays on screen.
							mScene.setChildScene(mPauseScene, false, true, true);
	        				// Menu and power pause the game. Back runs the same teardown, then
	        				// ends the process.
	        				if (pKeyCode!=KeyEvent.KEYCODE_BACK){
								if(jugando){
		        					mPhysicsWorld.clearForces();
		        					// Forces and physics state are cleared only during play.
		        					mPhysicsWorld.reset();
								}		        	    
								
								System.gc();
								mScene.setIgnoreUpdate(true);
								mEngine.stop();
	        				}
	        				
	        				if (pKeyCode==KeyEvent.KEYCODE_BACK){
								if(jugando){
		        					mPhysicsWorld.clearForces();
		        					mPhysicsWorld.reset();
								}		        	    
								
								System.gc();
								mScene.setIgnoreUpdate(true);
								if (mEngine != null && mEngine.isRunning()){
									mEngine.stop();
								}
								System.exit(0);
	        				}
	        			}
	        			else if (mScene!=null){
	        				// Resume from the pause menu
	        				mScene.clearChildScene();
	        				mScene.setIgnoreUpdate(false);
	        				if (mEngine != null && !mEngine.isRunning()){
	        					mEngine.start();
	        		        }
	        			}

	        	}
	        else
	            back = super.onKeyDown(pKeyCode, pEvent);
	        return back;
	    }

	    
		@Override
		protected void onPause() {
			super.onPause();
			
			// mScene and mPauseScene only exist once the game has loaded.
			if(this.isGameLoaded()) {
				if(jugando){
    					mPhysicsWorld.clearForces();
    					mPhysicsWorld.reset();
				}		        	    
				
				System.gc();
				mScene.setIgnoreUpdate(true);
				mScene.setChildScene(mPauseScene, false, true, true);
 				if (mEngine != null && mEngine.isRunning()){
					mEngine.stop();
		        }
			}
	    }
	    

		@Override
 		protected synchronized void onResume() {
	        if (this != null) { 
 			  super.onResume(); 
	        }
	        System.gc();
	        // Undoes onPause: removes the pause scene and restarts updates and the engine.
	        if(this.isGameLoaded()) {
 				mScene.clearChildScene();
				mScene.setIgnoreUpdate(false);
 	            if (mEngine != null && !mEngine.isRunning()){
	                mEngine.start();
 				}
			}
	    }		
		
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// The process is ended only if the game had loaded.
			if(this.isGameLoaded()) {
				System.exit(0);
			}
		}
	 
	}
