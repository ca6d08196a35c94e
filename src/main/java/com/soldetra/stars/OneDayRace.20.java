package com.soldetra.stars;
import android.view.KeyEvent;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import java.util.Random;

import org.andengine.audio.sound.Sound;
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

public class OneDayRace extends SimpleBaseGameActivity implements
IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	private Sound chapaFuerteSound;   
	private Sound chapaFlojoSound;
	private Sound golSound;
	private Sound averiaSound;
	private Sound tarjetaSound;
	private Sound balonSound;
	private Sound pitidoCortoSound;
	private Sound pitidoLargoSound;
	private Sound corner;
	private Sound lluvia;
	private Sound click;
	private Sound star1Sound;
	private Sound star3Sound;

	private CameraScene mPauseScene;
	private PhysicsWorld mPhysicsWorld;
	private Scene mScene;

	boolean jugando = false;
	boolean musica = true;
	int meteo = 0;


	/**
	 * Codes 1 to 13 each pick one sound; any other code plays nothing. When musica is false
	 * everything is silent.
	 */
	public void reproducirSonido(int sonido,float volumen)
	{
		if(musica)
		{
			if(sonido==1)
			{
				golSound.setVolume(volumen*0.6f);
				golSound.play();
			}
			if(sonido==2)
			{
				tarjetaSound.setVolume(volumen*0.4f);
				tarjetaSound.play();
			}
			if(sonido==3)
			{
				averiaSound.setVolume(volumen*0.5f);
				averiaSound.play();
			}
			if(sonido==4)
			{
				chapaFuerteSound.setVolume(volumen);
				chapaFuerteSound.play();
			}
			if(sonido==5)
			{				
				chapaFlojoSound.setVolume(volumen);
				chapaFlojoSound.play();
			}
			if(sonido==6)
			{				
				balonSound.setVolume(volumen);
				balonSound.play();
			}
			if(sonido==7)
			{
				pitidoCortoSound.setVolume(volumen);
				pitidoCortoSound.play();
			}
			if(sonido==8)
			{
				pitidoLargoSound.setVolume(volumen*0.5f);
				pitidoLargoSound.play();
			}			
			if(sonido==9)
			{
				Random rand = new Random();
				rand.nextInt(5);

				// el volumen de la lluvia depende de la meteorología
				float aux=0.0f;
				// Rain ignores volumen: meteo 1 is faint, meteo 2 is louder, and any other value
				// plays at volume 0.
				if(meteo==1)
					aux=0.025f;
				if(meteo==2)
					aux=0.1f;
				lluvia.setVolume(aux);
				lluvia.play();
			}
			if(sonido==10)
			{				
				// The corner sound always plays at a fixed 0.1, whatever volumen is.
				corner.setVolume(0.1f);
				corner.play();
			}
			if(sonido==11)
			{				
				click.setVolume(volumen);
				click.play();
			}			
			if(sonido==12)
			{				
				star1Sound.setVolume(volumen);
				star1Sound.play();
			}
			if(sonido==13)
			{				
				star3Sound.setVolume(volumen);
				star3Sound.play();
			}
		}
	}


	Etapas etapa;

	// PUERTOS PARA CALIFICACIÓN
	Line[] puertos;

	// VOLANTES
	Line[] volantes;

	// META
	Rectangle meta;

	// OBJETIVOS
	Rectangle objetivos[];
	int[] anchoObjetivos;

	// FUERAS
	Line[] fuerasIzq;
	Line[] fuerasDer;

	// PAREDES
	Line[] paredesIzq;
	private Body paredesIzqBody[];
	Line[] paredesDer;
	private Body paredesDerBody[];


	// BORRADO DE LAS PAREDES
	private void deleteParedes()
	{
		// Only N-1 bodies exist per side because N wall points make N-1 segments.
		int num1=etapa.getNumParedesIzq()-1;
		int num2=etapa.getNumParedesDer()-1;
		for(int h=0;h<num1;h++)
			mPhysicsWorld.destroyBody(paredesIzqBody[h]);
		for(int h=0;h<num2;h++)
			mPhysicsWorld.destroyBody(paredesDerBody[h]);
	}


	// INICIALIZA PAREDES, FUERAS, META, OBJETIVOS, VOLANTES...
	private void initRacetrackBorders()
	{
		VertexBufferObjectManager v = getVertexBufferObjectManager();

		// A stage with N objectives gets N array slots, but the loop below fills only indices 0 to
		// N-2, so the last slot stays null.
		objetivos = new Rectangle[etapa.getNumObjetivos()];
		anchoObjetivos = new int[etapa.getNumObjetivos()];

		for(int h=0;h<etapa.getNumObjetivos()-1;h++){
			float length1=Math.abs(etapa.getObjetivos()[h].getPunto1().getX()-etapa.getObjetivos()[h].getPuntoCentro().getX());
			float length2=Math.abs(etapa.getObjetivos()[h].getPunto1().getY()-etapa.getObjetivos()[h].getPuntoCentro().getY());

			float longitud=(float) Math.sqrt((double) (length1*length1+length2*length2));

			float aux1=0.0f;
			float aux2=0.0f;
			if(etapa.getEtapa()==2){
				aux1=1.1f;
				aux2=0.9f;
				// Stage 2 scales by 1.1 above 200 and by 0.9 above 220, then clamps to at least
				// 100. For example 210 becomes 231 and then 207.9, and 60 becomes 100.
				if(longitud>200){
					longitud=longitud*aux1;
				}
				if(longitud>220){
					longitud=longitud*aux2;
				}
				//menor que 100 igual a 100
				if(longitud<100){
					longitud=100;
				}
			}else{
				aux1=1.3f;
				aux2=0.9f;
				// On other stages everything is scaled up (1.3 above 200, 1.4 otherwise), then
				// shrunk by 0.9 above 220 and clamped to at least 140. For example 180 becomes 252
				// and then 226.8, and 50 becomes 70 and then 140.
				if(longitud>200){
					longitud=longitud*aux1;
				}else{
					longitud=longitud*1.4f;
				}

				if(longitud>220){
					longitud=longitud*aux2;
				}
				//menor que 140 igual a 140
				if(longitud<140){
					longitud=140;
				}
			}

			anchoObjetivos[h]=Math.round(longitud);

			// The objective is a square of side longitud centred on puntoCentro, so its corner
			// sits half a side back on each axis.
			float x=etapa.getObjetivos()[h].getPuntoCentro().getX()-(longitud/2);
			float y=etapa.getObjetivos()[h].getPuntoCentro().getY()-(longitud/2);

			objetivos[h]=new Rectangle(x,y,longitud,longitud,v);
		}

		// PUERTOS
		puertos = new Line[etapa.getNumPuertos()];
		for(int h=0;h<etapa.getNumPuertos();h++){
			puertos[h] = new Line(etapa.getPuertos()[h].getX1(),etapa.getPuertos()[h].getY1(),
					etapa.getPuertos()[h].getX2(),etapa.getPuertos()[h].getY2(), v);
			puertos[h].setColor(Color.WHITE);			
		}

		// VOLANTES
		volantes = new Line[etapa.getNumVolantes()];
		for(int h=0;h<etapa.getNumVolantes();h++){
			volantes[h] = new Line(etapa.getVolantes()[h].getX1(),etapa.getVolantes()[h].getY1(),
					etapa.getVolantes()[h].getX2(),etapa.getVolantes()[h].getY2(), v);
			volantes[h].setColor(Color.WHITE);
		}


		// META
		meta= new Rectangle(etapa.getMeta().getX1(),etapa.getMeta().getY1(),etapa.getMeta().getX2(),etapa.getMeta().getY2(),v);
		meta.setColor(Color.WHITE);


		// FUERAS
		fuerasIzq = new Line[etapa.getNumIzq()];
		// The edge is a polyline: N points give N-1 segments, so the last array slot stays null.
		for(int h=0;h<etapa.getNumIzq()-1;h++)
			fuerasIzq[h] = new Line(etapa.getFuerasIzq()[h].getX(),etapa.getFuerasIzq()[h].getY(),
					etapa.getFuerasIzq()[h+1].getX(),etapa.getFuerasIzq()[h+1].getY(), v);

		fuerasDer = new Line[etapa.getNumDer()];
		for(int h=0;h<etapa.getNumDer()-1;h++)
			fuerasDer[h] = new Line(etapa.getFuerasDer()[h].getX(),etapa.getFuerasDer()[h].getY(),
					etapa.getFuerasDer()[h+1].getX(),etapa.getFuerasDer()[h+1].getY(), v);      

		// PAREDES
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);

		paredesIzq = new Line[etapa.getNumParedesIzq()];
		paredesIzqBody = new Body[etapa.getNumParedesIzq()];
		// Wall bodies fill only indices 0 to N-2, the same range deleteParedes destroys. Keep the
		// two loops in step or a null body gets destroyed.
		for(int h=0;h<etapa.getNumParedesIzq()-1;h++){
			paredesIzq[h] = new Line(etapa.getParedesIzq()[h].getX(),etapa.getParedesIzq()[h].getY(),
					etapa.getParedesIzq()[h+1].getX(),etapa.getParedesIzq()[h+1].getY(), v);
			paredesIzqBody[h] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesIzq[h], wallFixtureDef);
		}

		paredesDer = new Line[etapa.getNumParedesDer()];
		paredesDerBody = new Body[etapa.getNumParedesDer()];
		for(int h=0;h<etapa.getNumParedesDer()-1;h++){
			paredesDer[h] = new Line(etapa.getParedesDer()[h].getX(),etapa.getParedesDer()[h].getY(),
					etapa.getParedesDer()[h+1].getX(),etapa.getParedesDer()[h+1].getY(), v);
			paredesDerBody[h] = PhysicsFactory.createLineBody(this.mPhysicsWorld, paredesDer[h], wallFixtureDef);
		}

	}




	// método de inicialización
	@Override
	public void onGameCreated()
	{
		super.onGameCreated();
	}			

	// MENU, POWER y BACK pausan el juego; BACK además cierra la aplicación
	@Override
	public boolean onKeyDown(int pKeyCode,KeyEvent pEvent) {
		boolean flag=true;
		// Only the key-down action of these three keys is consumed (returns true); every other key
		// goes to the default handling.
		if((pKeyCode == KeyEvent.KEYCODE_MENU || pKeyCode == KeyEvent.KEYCODE_POWER || pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN) 
		{
			if(null!= mEngine && mEngine.isRunning())
			{
				mScene.setChildScene(mPauseScene, false, true, true);

				// Physics forces are cleared only while a race is in progress (jugando), because
				// the world may hold no race bodies otherwise.
				if(pKeyCode!=KeyEvent.KEYCODE_BACK)
				{
					if(jugando){
						mPhysicsWorld.clearForces();					
						mPhysicsWorld.reset();
					}				
					System.gc();
					mScene.setIgnoreUpdate(true);				
					mEngine.stop();
				}

				if(pKeyCode==KeyEvent.KEYCODE_BACK){
					if(jugando){
						mPhysicsWorld.clearForces();						
						mPhysicsWorld.reset();
					}				
					System.gc();
					mScene.setIgnoreUpdate(true);

					if(null!= mEngine && mEngine.isRunning())
						mEngine.stop();
					

					// BACK ends the whole process once the engine is stopped.
					System.exit(0);					
				}
			}
			else
			{
				// A press while the engine is stopped acts as resume: it drops the pause scene and
				// restarts updates.
				if(null!= mScene){
					mScene.clearChildScene();
					mScene.setIgnoreUpdate(false);
					if(null!= mEngine && !mEngine.isRunning())
						mEngine.start();
				}
			}
			return flag;
		}
		else
		{			   
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}



	// OnPause
	@Override
	protected void onPause() {
		super.onPause();

		// mScene and mPauseScene exist only after loading, so pausing is skipped before then.
		if(this.isGameLoaded())
		{
			if(jugando){				
				mPhysicsWorld.clearForces();
				mPhysicsWorld.reset();
			}

			System.gc();
			mScene.setIgnoreUpdate(true);
			mScene.setChildScene(mPauseScene, false, true, true);

			if(null!= mEngine && mEngine.isRunning())
				mEngine.stop();
		}
	}

	// OnResume

	@Override
	protected  synchronized void onResume()
	{

		if (this != null) 
		{
			super.onResume();
		}
		System.gc();


		// The pause overlay is removed and the engine restarted only once the game has loaded.
		if(this.isGameLoaded())
		{
			mScene.clearChildScene();
			mScene.setIgnoreUpdate(false);

			if(null!= mEngine && !mEngine.isRunning())
				mEngine.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(this.isGameLoaded()){
			System.exit(0);
		}

	}

}
