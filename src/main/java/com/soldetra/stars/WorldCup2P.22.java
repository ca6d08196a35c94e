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

public class WorldCup2P extends SimpleBaseGameActivity 
implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
PinchZoomDetector.IPinchZoomDetectorListener{
	
	//VARIABLES PRINCIPALES DE LA CLASE
	private PhysicsWorld mPhysicsWorld;
	private Body [] paredesDerBody;
	private Body [] paredesIzqBody;
	Etapas etapa;
	Rectangle [] objetivos;
	int[] anchoObjetivos;
	Line [] puertos;
	Line [] volantes;
	Rectangle meta;
	Line [] fuerasIzq;
	Line [] fuerasDer;
	Line [] paredesIzq;
	Line [] paredesDer;
	private CameraScene mPauseScene;
	private Scene mScene;
	boolean jugando = false;
	

	private void initRacetrackBorders() {
		
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		float cateto1, cateto2, diametro, x, y;
		float correp1, correp3;
		
		objetivos =  new Rectangle[etapa.getNumObjetivos()];
		anchoObjetivos =  new int [etapa.getNumObjetivos()];
		
		// Only the first getNumObjetivos()-1 targets get a square; the last slot of objetivos
		// stays null and the last of anchoObjetivos stays 0.
		for (int i = 0; i < (etapa.getNumObjetivos()-1) ; i++) {
			// The distance from punto1 to the centre is the starting side length of the target
			// square.
			cateto1 = Math.abs(etapa.getObjetivos()[i].getPunto1().getX()
					- etapa.getObjetivos()[i].getPuntoCentro().getX());
			cateto2 = Math.abs(etapa.getObjetivos()[i].getPunto1().getY()
					- etapa.getObjetivos()[i].getPuntoCentro().getY());
			diametro = (float) Math.sqrt(cateto1 * cateto1 + cateto2 * cateto2);
			//Correcciones para que el diametro no sea muy estrecho o muy grande
			if (etapa.getEtapa() == 2) {
				// Stage 2 applies these checks in sequence, so 210 becomes 231 and then 207.9;
				// anything still under 100 is raised to 100.
				if(diametro > 200){
					diametro = diametro * 1.1f;
				}
				if(diametro > 220){
					diametro = diametro * 0.9f;
				}
				if(diametro < 100){
					diametro = 100f;
				}
			} else {
				// Other stages widen by 1.4 (1.3 above 200), trim by 0.9 past 220 and floor at
				// 140: 150 becomes 210, 80 becomes 140, 250 becomes 292.5.
				if (diametro > 200) {
					correp1 = 1.3f;
				} else {
					correp1 = 1.4f;
				}
				diametro = diametro * correp1 ;
				correp3 = 0.9f;
				if (diametro > 220) {
					diametro = diametro * correp3 ;
				}
				if (diametro < 140) {
					diametro = 140;
				}
			}

			anchoObjetivos[i] = Math.round(diametro);
			// Subtracting half the side centres the square on puntoCentro.
			x = (float) ((float) etapa.getObjetivos()[i].getPuntoCentro().
					getX() - (diametro / 2.0f));
			y = (float) ((float) etapa.getObjetivos()[i].getPuntoCentro().
					getY() - (diametro / 2.0f));
			objetivos[i] = new Rectangle(x, y, diametro, diametro, 
					vertexBufferObjectManager);
			
		}
		puertos = new Line [etapa.getNumPuertos()];
		for (int i = 0; i < etapa.getNumPuertos(); i++) {
			puertos[i] = new Line(etapa.getPuertos()[i].getX1(), 
					etapa.getPuertos()[i].getY1(), 
					etapa.getPuertos()[i].getX2(), 
					etapa.getPuertos()[i].getY2(), vertexBufferObjectManager);
			puertos[i].setColor(Color.WHITE);
		}
		volantes =  new Line [etapa.getNumVolantes()];
		for (int i = 0; i < etapa.getNumVolantes(); i++) {
			volantes[i] = new Line(etapa.getVolantes()[i].getX1(), 
					etapa.getVolantes()[i].getY1(), 
					etapa.getVolantes()[i].getX2(), 
					etapa.getVolantes()[i].getY2(), vertexBufferObjectManager);
			volantes[i].setColor(Color.WHITE);
		}
		// X2 and Y2 are passed as the rectangle's width and height.
		meta = new Rectangle(etapa.getMeta().getX1(), 
				etapa.getMeta().getY1(), 
				etapa.getMeta().getX2(), 
				etapa.getMeta().getY2(), vertexBufferObjectManager);
		meta.setColor(Color.WHITE);
		
		fuerasIzq =  new Line [etapa.getNumIzq()];
		// Consecutive points are joined, so N points give N-1 segments and the last array slot
		// stays null.
		for (int i = 0; i < (etapa.getNumIzq()-1) ; i++) {
			fuerasIzq[i] = new Line(etapa.getFuerasIzq()[i].getX(), 
					etapa.getFuerasIzq()[i].getY(), 
					etapa.getFuerasIzq()[i+1].getX(), 
					etapa.getFuerasIzq()[i+1].getY(), 
					vertexBufferObjectManager);
		}
		fuerasDer =  new Line [etapa.getNumDer()];
		for (int i = 0; i < (etapa.getNumDer() -1); i++) {
			fuerasDer[i] = new Line(etapa.getFuerasDer()[i].getX(), 
					etapa.getFuerasDer()[i].getY(), 
					etapa.getFuerasDer()[i+1].getX(), 
					etapa.getFuerasDer()[i+1].getY(), 
					vertexBufferObjectManager);
		}
			//paredes para la trazada
			final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
			paredesIzq =  new Line [etapa.getNumParedesIzq()];
			paredesIzqBody = new Body [etapa.getNumParedesIzq()];
			// Each wall segment gets a physics line body from the same fixture, so segment i and
			// body i always match.
			for (int i = 0; i < (etapa.getNumParedesIzq()-1) ; i++) {
				paredesIzq[i] = new Line(etapa.getParedesIzq()[i].getX(), 
						etapa.getParedesIzq()[i].getY(), 
						etapa.getParedesIzq()[i+1].getX(), 
						etapa.getParedesIzq()[i+1].getY(), 
						vertexBufferObjectManager);
				paredesIzqBody[i] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesIzq[i], wallFixtureDef);
			}
			paredesDer =  new Line [etapa.getNumParedesDer()];
			paredesDerBody = new Body [etapa.getNumParedesDer()];
			for (int i = 0; i < (etapa.getNumParedesDer() - 1); i++) {
				paredesDer[i] = new Line(etapa.getParedesDer()[i].getX(), 
						etapa.getParedesDer()[i].getY(), 
						etapa.getParedesDer()[i+1].getX(), 
						etapa.getParedesDer()[i+1].getY(), 
						vertexBufferObjectManager);
				paredesDerBody[i] = PhysicsFactory.createLineBody(
						this.mPhysicsWorld, paredesDer[i], wallFixtureDef);
			}
	}

	@Override
	public void onGameCreated() {
		super.onGameCreated();
	}




	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean esReturn = true;
		if (((pKeyCode == KeyEvent.KEYCODE_MENU)|| (pKeyCode == 26)||(pKeyCode == KeyEvent.KEYCODE_BACK))
				&& (pEvent.getAction() == KeyEvent.ACTION_DOWN)) {
			// While the engine runs these keys pause; when it is already stopped the same keys
			// remove the pause scene and resume.
			if(mEngine!=null && mEngine.isRunning()){
				//Cargamos la ventana de pausa
				mScene.setChildScene(mPauseScene, false, true, true);
				// Menu and key 26 only pause; back pauses as well and then ends the process.
				if(pKeyCode != KeyEvent.KEYCODE_BACK){
					//PONEMOS EN PAUSA EL MOTOR
					if(jugando){
						// Physics is only cleared while a race is in progress.
						mPhysicsWorld.clearForces();
						mPhysicsWorld.reset();
					}
					System.gc();
					mScene.setIgnoreUpdate(true);
					mEngine.stop();
					
				}
				if(pKeyCode == KeyEvent.KEYCODE_BACK){
					if(jugando){
						mPhysicsWorld.clearForces();
						mPhysicsWorld.reset();
					}
					System.gc();
					mScene.setIgnoreUpdate(true);
					if (mEngine != null) {
						if (mEngine.isRunning()) {
							mEngine.stop();
						}
					}
				//SALIR DEL JUEGO
				System.exit(0);
				}
			}else{
				if(mScene!=null){
					//Quitamos la ventana de pausa y reanudamos
					mScene.clearChildScene();
					mScene.setIgnoreUpdate(false);
					
					if (mEngine != null) {
						if (!mEngine.isRunning()) {
							mEngine.start();
						}
					}	
				}
			}
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
		// These keys are always consumed; any other key goes to the default handling.
		return esReturn;		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Before the game has loaded there is no scene to pause, so this is skipped.
		if(isGameLoaded()){
			//PAUSAR LA PARTIDA, LIBERAR MEMORIA
			if(jugando){	
				mPhysicsWorld.clearForces();
				mPhysicsWorld.reset();
			}    	   
			System.gc();
		    mScene.setIgnoreUpdate(true);
			//Cargamos la ventana de pausa
			mScene.setChildScene(mPauseScene, false, true, true);
			if (mEngine!=null){
				if (mEngine.isRunning()){
					mEngine.stop();
				}
			}
		}
	}

        @Override
        protected synchronized void onResume() {
            if(this != null){
                super.onResume();
            }
            System.gc();
            // Removes the pause scene set by onPause or onKeyDown and restarts rendering.
            if(isGameLoaded()){
                mScene.clearChildScene();
                mScene.setIgnoreUpdate(false);
                //COMENZAMOS EL RENDERING DE NUEVO
                if (mEngine!=null){
                    if (!mEngine.isRunning()) {
                        mEngine.start();
                    }
                } 
            }
        }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Once the game has loaded, the process is ended.
		if(isGameLoaded()){
			//END THE GAME
			System.exit(0);
		}
	}
	

}
