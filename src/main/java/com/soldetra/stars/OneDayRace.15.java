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
 * Game activity that also acts as its own scene touch, scroll and pinch-zoom listener. It holds
 * five teams (casa, fuera, casa2, fuera2, fuera3), each with numChapas chips in the scene and
 * matching chips and flags on the HUD.
 */
public class OneDayRace extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

	private TiledTextureRegion banderaCasaTextureRegion,
			chapaLocalTextureRegion, chapaLocal2TextureRegion;
	private TiledTextureRegion flagCasaTextureRegion, flagCasa2TextureRegion,
			flagCasa3TextureRegion, flagCasa4TextureRegion;

	private AnimatedSprite banderaLocal, banderaVisit, banderaLocal2,
			banderaVisit2, banderaVisit3;

	/**
	 * Sets the size of every per-team chip and flag array. initChapasHud assigns frames only to
	 * indexes 0 and 1.
	 */
	private int numChapas = 2;

	/**
	 * Scene chips for each team, indexed 0 to numChapas - 1. deleteChapas reads each of them
	 * through the physics connector manager.
	 */
	private AnimatedSprite[] casa, fuera, casa2, fuera2, fuera3;
	/**
	 * HUD copies of the chips for each team. They are filled by initChapasHud and re-ordered at
	 * the end of initBanderas.
	 */
	private AnimatedSprite[] casaHud, fueraHud, casaHud2, fueraHud2, fueraHud3;
	// BANDERAS JUGADAS
	AnimatedSprite[] banderaJugCasa, banderaJugFuera, banderaJugCasa2,
			banderaJugFuera2, banderaJugFuera3;

	Text textoInfo;

	private int quitarInfo = 0;

	/**
	 * Group number from 1 to 5 whose bodies deleteChapas destroys when tipoEtapa is 2.
	 */
	int turno = 1;
	HUD hud = new HUD();

	int tipoEtapa = 0;

	private PhysicsWorld mPhysicsWorld;

	private Scene mScene;

	boolean chapasCreadas = false;

	Club clubLocal, clubFuera, clubLocal2, clubFuera2, clubFuera3;

	/**
	 * Removes every chip of the five groups from the scene's touch areas and children. Each group
	 * array must hold numChapas sprites. Ends by clearing chapasCreadas.
	 */
	private void deleteChapas() {

		for (int i = 0; i < numChapas; i++) {

			// In stage type 2 only the group whose number matches turno (1 casa, 2 fuera, 3 casa2,
			// 4 fuera2, 5 fuera3) gets its physics bodies destroyed. The other groups are only
			// removed from touch and the scene. Every other stage type destroys the bodies of all
			// five groups.
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 1)) {
				// Every chip whose body is destroyed must have a registered connector. Otherwise
				// getBody is called on a null result and throws.
				final PhysicsConnector jugonPhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(casa[i]);

				// The connector is unregistered before its body is destroyed, so the world never
				// moves a sprite from a body that has been freed.
				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugonPhysicsConnector);
				this.mPhysicsWorld.destroyBody(jugonPhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(casa[i]);

			this.mScene.detachChild(casa[i]);

		}

		for (int i = 0; i < numChapas; i++) {
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 2)) {
				final PhysicsConnector jugon2PhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(fuera[i]);

				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugon2PhysicsConnector);
				this.mPhysicsWorld
						.destroyBody(jugon2PhysicsConnector.getBody());
			}

			this.mScene.unregisterTouchArea(fuera[i]);

			this.mScene.detachChild(fuera[i]);

		}

		for (int i = 0; i < numChapas; i++) {
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 3)) {
				final PhysicsConnector jugonPhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(casa2[i]);

				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugonPhysicsConnector);
				this.mPhysicsWorld.destroyBody(jugonPhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(casa2[i]);

			this.mScene.detachChild(casa2[i]);

		}

		for (int i = 0; i < numChapas; i++) {
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 4)) {
				final PhysicsConnector jugon2PhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(fuera2[i]);

				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugon2PhysicsConnector);
				this.mPhysicsWorld
						.destroyBody(jugon2PhysicsConnector.getBody());
			}
			this.mScene.unregisterTouchArea(fuera2[i]);

			this.mScene.detachChild(fuera2[i]);

		}

		for (int i = 0; i < numChapas; i++) {
			if ((tipoEtapa != 2) || (tipoEtapa == 2 && turno == 5)) {
				final PhysicsConnector jugon2PhysicsConnector = this.mPhysicsWorld
						.getPhysicsConnectorManager()
						.findPhysicsConnectorByShape(fuera3[i]);

				this.mPhysicsWorld
						.unregisterPhysicsConnector(jugon2PhysicsConnector);
				this.mPhysicsWorld
						.destroyBody(jugon2PhysicsConnector.getBody());
			}

			this.mScene.unregisterTouchArea(fuera3[i]);

			this.mScene.detachChild(fuera3[i]);

		}

		chapasCreadas = false;
	}

	public void deletePase() {
	}

	/**
	 * Builds the hidden per-chip nationality flags and the five team flags on the HUD. All five
	 * clubs must be set first. initChapasHud must already have filled the HUD chip arrays, because
	 * the last loop detaches and re-attaches those chips.
	 */
	private void initBanderas() {

		banderaJugCasa = new AnimatedSprite[numChapas];
		banderaJugFuera = new AnimatedSprite[numChapas];
		banderaJugCasa2 = new AnimatedSprite[numChapas];
		banderaJugFuera2 = new AnimatedSprite[numChapas];
		banderaJugFuera3 = new AnimatedSprite[numChapas];
		/***************************************************************************************************/
		/***************************************************************************************************/
		// BANDERAS JUGADORES HUD

		for (int i = 0; i < numChapas; i++) {

			int nac = clubLocal.getNac(i);
			// nac / 4 is integer division, so Math.round receives a whole value. nac picks both
			// the flag sheet and the frame. For example, nac 9 gives flagType 2
			// (flagCasa3TextureRegion) and frame 9 % 4 = 1. nac must be 0 to 15; any other value
			// leaves the slot null and the next call throws.
			int flagType = Math.round(nac / 4);

			switch (flagType) {
			case 0:
				banderaJugCasa[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion, this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugCasa[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,
						this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugCasa[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,
						this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugCasa[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,
						this.getVertexBufferObjectManager());
				break;
			}

			banderaJugCasa[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugCasa[i]);
			banderaJugCasa[i].setVisible(false);
			banderaJugCasa[i].setScale(1.6f);

		}

		for (int i = 0; i < numChapas; i++) {

			// The visiting flags follow the same nac rule as the home loop: the sheet is nac / 4
			// and the frame is nac % 4.
			int nac = clubFuera.getNac(i);
			int flagType = Math.round(nac / 4);

			switch (flagType) {

			case 0:
				banderaJugFuera[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion,this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugFuera[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugFuera[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugFuera[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,this.getVertexBufferObjectManager());
				break;

			}
			banderaJugFuera[i].setScale(1.6f);
			banderaJugFuera[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugFuera[i]);

			banderaJugFuera[i].setVisible(false);
		}

		for (int i = 0; i < numChapas; i++) {

			int nac = clubLocal2.getNac(i);
			int flagType = Math.round(nac / 4);

			switch (flagType) {
			case 0:
				banderaJugCasa2[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion,this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugCasa2[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugCasa2[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugCasa2[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,this.getVertexBufferObjectManager());
				break;
			}
			banderaJugCasa2[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugCasa2[i]);
			banderaJugCasa2[i].setVisible(false);
			banderaJugCasa2[i].setScale(1.6f);
		}

		for (int i = 0; i < numChapas; i++) {

			int nac = clubFuera2.getNac(i);
			int flagType = Math.round(nac / 4);

			switch (flagType) {

			case 0:
				banderaJugFuera2[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion,this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugFuera2[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugFuera2[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugFuera2[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,this.getVertexBufferObjectManager());
				break;
			}
			banderaJugFuera2[i].setScale(1.6f);
			banderaJugFuera2[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugFuera2[i]);

			banderaJugFuera2[i].setVisible(false);

		}

		for (int i = 0; i < numChapas; i++) {

			int nac = clubFuera3.getNac(i);
			int flagType = Math.round(nac / 4);

			switch (flagType) {

			case 0:
				banderaJugFuera3[i] = new AnimatedSprite(64f, 558f,
						flagCasaTextureRegion,this.getVertexBufferObjectManager());
				break;

			case 1:
				banderaJugFuera3[i] = new AnimatedSprite(64f, 558f,
						flagCasa2TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 2:
				banderaJugFuera3[i] = new AnimatedSprite(64f, 558f,
						flagCasa3TextureRegion,this.getVertexBufferObjectManager());
				break;
			case 3:
				banderaJugFuera3[i] = new AnimatedSprite(64f, 558f,
						flagCasa4TextureRegion,this.getVertexBufferObjectManager());
				break;
			}
			banderaJugFuera3[i].setScale(1.6f);
			banderaJugFuera3[i].stopAnimation(nac % 4);
			hud.attachChild(banderaJugFuera3[i]);

			banderaJugFuera3[i].setVisible(false);
		}

		// The team flags use one sheet, and the frame for each comes from its club's
		// getPosicionImBandera.
		banderaLocal = new AnimatedSprite(348f, 558f,
				banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		banderaVisit = new AnimatedSprite(348f, 558f,
				banderaCasaTextureRegion, this.getVertexBufferObjectManager());
		
		banderaLocal.setAlpha(0.9f);
		banderaVisit.setAlpha(0.9f);

		banderaLocal.stopAnimation((clubLocal.getPosicionImBandera()));
		banderaVisit.stopAnimation((clubFuera.getPosicionImBandera()));
		
		// All team flags share the position 348,558, and the order of attaching decides which one
		// draws on top. banderaLocal2 is attached last and covers the others.
		hud.attachChild(banderaLocal);
		hud.attachChild(banderaVisit);

		banderaLocal2 = new AnimatedSprite(348f, 558f,
				banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		Math.round(clubFuera2.getEquipo() / 4);

		banderaVisit2 = new AnimatedSprite(348f, 558f, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
		banderaVisit2.stopAnimation((clubFuera2.getPosicionImBandera()));
		banderaVisit2.setAlpha(0.9f);

		hud.attachChild(banderaVisit2);

		banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation((clubLocal2.getPosicionImBandera()));

		banderaVisit3 = new AnimatedSprite(348f, 558f,
				banderaCasaTextureRegion, this.getVertexBufferObjectManager());

		banderaVisit3.stopAnimation((clubFuera3.getPosicionImBandera()));
		banderaVisit3.setAlpha(0.9f);

		hud.attachChild(banderaVisit3);

		banderaLocal2.setAlpha(0.9f);
		banderaLocal2.stopAnimation((clubLocal2.getPosicionImBandera()));
		hud.attachChild(banderaLocal2);

		chapaTurnoL = 2;

		// Re-attach the HUD chips so they are drawn above the flags
		for (int i = 0; i < numChapas; i++) {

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

	private int chapaTurnoL;

	/**
	 * Shows the message for the device language (es, pt or fr), with English for any other
	 * language. Each call sets quitarInfo back to 0.
	 */
	private void ponerTexto(String espanol, String ingles, String frances,
			String portugues) {
		if (Locale.getDefault().getLanguage().equals("es")) {
			textoInfo.setText(espanol);
		} else {
			if (Locale.getDefault().getLanguage().equals("pt")) {
				textoInfo.setText(portugues);
			} else {
				if (Locale.getDefault().getLanguage().equals("fr")) {
					textoInfo.setText(frances);
				} else {
					textoInfo.setText(ingles);
				}
			}
		}
		quitarInfo = 0;
	}

	boolean shirtLocal = true;

	/**
	 * Creates two HUD chips for each of the five teams at 0,542, scaled to 0.9 and visible.
	 * shirtType is getEquipo() / 4: only 1 uses chapaLocal2TextureRegion, while 0, 2 and 3 use
	 * chapaLocalTextureRegion. If shirtLocal is false or shirtType falls outside 0 to 3, the slot
	 * stays null and the next setVisible throws.
	 */
	private void initChapasHud() {

		casaHud = new AnimatedSprite[numChapas];
		fueraHud = new AnimatedSprite[numChapas];
		casaHud2 = new AnimatedSprite[numChapas];
		fueraHud2 = new AnimatedSprite[numChapas];
		fueraHud3 = new AnimatedSprite[numChapas];

		/***************************************************************************************************/
		/***************************************************************************************************/
		// CHAPAS HUD CASA

		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubLocal.getEquipo() / 4);
			Math.round(clubLocal.getEquipo() % 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					casaHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					casaHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					casaHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					casaHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}

			casaHud[i].setVisible(true);
			casaHud[i].setScale(0.9f);

			// Chip 0 shows frame getPosicionIm() + 4 and chip 1 shows getPosicionIm() + 8. For
			// example, getPosicionIm 2 gives frames 6 and 10. If numChapas is raised above 2, the
			// extra chips keep their starting frame.
			if (i == 0) {
				casaHud[i].stopAnimation(clubLocal.getPosicionIm() + 4);
			}
			if (i == 1) {
				casaHud[i].stopAnimation(clubLocal.getPosicionIm() + 8);
			}

			hud.attachChild(casaHud[i]);

		}

		/***************************************************************************************************/
		/***************************************************************************************************/
		// CHAPAS HUD FUERA
		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubFuera.getEquipo() / 4);
			Math.round(clubFuera.getEquipo() % 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					fueraHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					fueraHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					fueraHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					fueraHud[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}

			fueraHud[i].setScale(0.9f);

			fueraHud[i].setVisible(true);

			if (i == 0) {
				fueraHud[i].stopAnimation(clubFuera.getPosicionIm()+4);
			} 
			if (i == 1) {
				fueraHud[i].stopAnimation(clubFuera.getPosicionIm()+8);
			} 

			hud.attachChild(fueraHud[i]);
		}

		/***************************************************************************************************/
		/***************************************************************************************************/

		// CHAPAS HUD CASA 2
		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubLocal2.getEquipo() / 4);
			Math.round(clubLocal2.getEquipo() % 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					casaHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					casaHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					casaHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					casaHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}
			casaHud2[i].setVisible(true);

			casaHud2[i].setScale(0.9f);

			if (i == 0) {
				casaHud2[i].stopAnimation(clubLocal2.getPosicionIm() + 4);
			}
			if (i == 1) {
				casaHud2[i].stopAnimation(clubLocal2.getPosicionIm() + 8);
			}

			hud.attachChild(casaHud2[i]);
		}

		/***************************************************************************************************/
		/***************************************************************************************************/
		// CHAPAS HUD FUERA 2

		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubFuera2.getEquipo() / 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					fueraHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					fueraHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					fueraHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					fueraHud2[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}

			fueraHud2[i].setScale(0.9f);
			fueraHud2[i].setVisible(true);

			if (i == 0) {
				fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm() + 4);
			}
			if (i == 1) {
				fueraHud2[i].stopAnimation(clubFuera2.getPosicionIm() + 8);
			}
			hud.attachChild(fueraHud2[i]);
		}

		// CHAPAS HUD FUERA 3
		for (int i = 0; i < numChapas; i++) {

			int shirtType = (int) Math.round(clubFuera3.getEquipo() / 4);

			if (shirtLocal == true) {
				switch (shirtType) {
				case 0:
					fueraHud3[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					fueraHud3[i] = new AnimatedSprite(0f, 542f,
							chapaLocal2TextureRegion,this.getVertexBufferObjectManager());
					break;
				case 2:
					fueraHud3[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 3:
					fueraHud3[i] = new AnimatedSprite(0f, 542f,
							chapaLocalTextureRegion,this.getVertexBufferObjectManager());
					break;
				}
			}
			fueraHud3[i].setScale(0.9f);
			fueraHud3[i].setVisible(true);

			if (i == 0) {
				fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm() + 4);
			}
			if (i == 1) {
				fueraHud3[i].stopAnimation(clubFuera3.getPosicionIm() + 8);
			}
			hud.attachChild(fueraHud3[i]);
		}

	}

}
