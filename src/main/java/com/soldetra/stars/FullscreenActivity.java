/*
 * Main menu of the game, running on the Play Games base activity. onCreate loads the layout,
 * records the launch version and first-launch flags in this activity's own preferences, and routes
 * the sign-in, sign-out and achievements buttons to onClick. onResume calls grabaLogros, which
 * opens the shared ParamsFormulaMachine preferences into prefs and unlocks achievements for stage
 * results stored there. The other public methods taking a View have the signature of layout click
 * handlers: they start the race activities or the editor, or show help toasts, and the
 * championship ones read prefs, so they expect onResume to have run first. The sign-in callbacks
 * swap which of the two sign buttons is visible.
 */
package com.soldetra.stars;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.Locale;

import org.andengine.util.debug.Debug;

/**
 * Principal pantalla del juego
 * Con las opciones de jugar a los diferentes modos, pero también para editar
 * Con los logros que se pueden consiguir en Google Game y las clasificaciones
 * Por último también con la opción de hacer Sign In en Google Game Services 
 */
public class FullscreenActivity extends BaseGameActivity implements View.OnClickListener  {

  
  Button match;
  /**
   * Shared game preferences. The field is assigned only inside grabaLogros, so it stays null until
   * the first onResume, and abrirTour and abrirTour2p read it.
   */
  SharedPreferences prefs;  
  
  /**
   * Runs on every return to this screen, so results stored by a race activity are turned into
   * achievements as soon as the player is back on the menu.
   */
  @Override
  public void onResume() {
      super.onResume();
      grabaLogros();

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_fullscreen);
      // Activity-private preferences, a different store from prefs; the last launched version code
      // and the isFirstTime flags are kept here.
      SharedPreferences wmbPreference = getPreferences(MODE_PRIVATE);
      mVersionCodeCurrent = getVersionCode();
      // -1 means no launch has been recorded yet.
      mVersionCodeLastLaunch = wmbPreference.getInt(PREF_LAST_APP_LAUNCH_VERSIONCODE_ID, -1);     
      // isFirstTime consumes its key, so the inner check runs only from the second launch on. For
      // example, stored 5 and current 5 pass 5 >= 5 and mark the benchmarks key as seen; only that
      // stored flag changes.
      if (!isFirstTime("first.app.launch")) { 
          if(mVersionCodeLastLaunch == -1 || mVersionCodeLastLaunch >= mVersionCodeCurrent) {
              isFirstTime("please.submit.benchmarks");
          }
      }   
      // Written on every launch, after the comparison above, so the next launch compares against
      // this one; commit writes synchronously.
      wmbPreference.edit().putInt(PREF_LAST_APP_LAUNCH_VERSIONCODE_ID, mVersionCodeCurrent).commit();
     
      // Only these three buttons go through onClick.
      findViewById(R.id.sign_in_button).setOnClickListener(this);
      findViewById(R.id.sign_out_button).setOnClickListener(this);
      findViewById(R.id.logros).setOnClickListener(this);
  
  }

  public void abrirMatch(View v){

  }
  
  public void abrir4Players(View v){
    
    
  }
  
  /**
   * Opens WorldCup straight away unless the finished flag is set. If it is set, a dialog asks
   * whether to start a new championship, and both answers end in abresiosi.
   */
  public void abrirTour(View v){
    boolean finTour = prefs.getBoolean("F1WorldCupAcabada", false);
    boolean jugando = prefs.getBoolean("F1WorldJugando", false);
    if(!finTour){
      startActivity(new Intent(this, WorldCup.class));
    } else{
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
      alertDialog.setMessage("¿New World Championship?");
      alertDialog.setTitle("New World Champ");
      alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
      // The dialog can only be closed with one of its buttons.
      alertDialog.setCancelable(false);
      alertDialog.setPositiveButton("Sí", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                // Clears the championship progress keys and commits them before abresiosi starts
                // WorldCup, so the reset values are on disk when the next activity starts.
                SharedPreferences.Editor editor = prefs.edit(); // Guardar!
                editor.putBoolean("F1WorldCupJugando", false); 
                editor.putBoolean("F1WorldCupAcabada", false);
                editor.putBoolean("F1WorldCupAcabaDeJugar", false); 
                editor.putInt("F1WorldCupEtapaJugando", 0); 
                editor.commit();
                abresiosi();
            }
        });

        // Setting Negative "NO" Button
      alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                abresiosi();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
  }
  
  /**
   * Opens WorldCup2P unless the two-player championship is both in progress and finished. For
   * example, jugando true with finTour false still opens it; only both true shows the dialog.
   */
  public void abrirTour2p(View v){
    boolean finTour = prefs.getBoolean("F1WorldCup2PAcabada", false);
    boolean jugando = prefs.getBoolean("F1WorldCup2PJugando", false);
    if(!jugando){
      startActivity(new Intent(this, WorldCup2P.class));
    }else if(!finTour){
      startActivity(new Intent(this, WorldCup2P.class));
    } else{
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
      alertDialog.setMessage("¿New WC 2Players?");
      alertDialog.setTitle("New WC 2P");
      alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
      alertDialog.setCancelable(false);
      alertDialog.setPositiveButton("Sí", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                // Same reset as in abrirTour, applied to the 2P keys, before starting WorldCup2P
                // directly.
                SharedPreferences.Editor editor = prefs.edit(); // Guardar!
                editor.putBoolean("F1WorldCup2PJugando", false); 
                editor.putBoolean("F1WorldCup2PAcabada", false);
                editor.putBoolean("F1WorldCup2PAcabaDeJugar", false); 
                editor.putInt("F1WorldCup2PEtapaJugando", 0); 
                editor.commit();
                startActivity(new Intent(FullscreenActivity.this, WorldCup2P.class));
            }
        });

        // Setting Negative "NO" Button
      alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            // Choosing No keeps the player on the menu.
            @Override
            public void onClick(DialogInterface dialog, int which) {
               
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
  }
  
  /**
   * Common target of both dialog answers in abrirTour.
   */
  public void abresiosi(){
    startActivity(new Intent(this, WorldCup.class));
  }
  
  public void abrir3Players(View v){
   
  }
  
  public void abrirMachine(View v){
    startActivity(new Intent(this, OneDayRace.class));
  }
  
  /**
   * Starts WorldCup2P without the progress checks done in abrirTour2p.
   */
  public void abrirMachine2(View v){
    startActivity(new Intent(this, WorldCup2P.class));
  }  

  /**
   * Opens the editor only when isOnline reports a network; otherwise shows a long toast in Spanish
   * or English.
   */
  public void abrirEditor(View v){
    if(isOnline()){
      startActivity(new Intent(this, EditorAct.class));    
    }else{
      // Spanish text only when the default locale language is es, English for every other
      // language.
      if(Locale.getDefault().getLanguage().equals("es"))
        Toast.makeText(this, "Es necesario estar conectado a internet para usar el editor y para jugar con los cambios realizados. Es por la publicidad, perdón por las molestias", Toast.LENGTH_LONG).show();
      else
        Toast.makeText(this, "It's necessary to be connected to Internet to open the Editor and to play with the changes. The reason is only the advertising. Sorry for inconveniences. ", Toast.LENGTH_LONG).show();        
    }
    
  }
  /**
   * Returns false when there is no active network; a connection still being set up already counts
   * as online.
   */
  public boolean isOnline() {
     ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
     NetworkInfo netInfo = cm.getActiveNetworkInfo();
     return netInfo != null && netInfo.isConnectedOrConnecting();
 }
  
  /**
   * Shows the same Spanish help text as abrirHow, with slightly different English wording.
   */
  public void abrirMenu(View v){
    if(Locale.getDefault().getLanguage().equals("es"))
      Toast.makeText(this, "SI QUIERES GANAR EL CAMPEONATO DEL MUNDO, REPÁRATE EN BOXES, CONSIGUE NITROS, EVITA ACCIDENTES, NO TE SALGAS DE LA CALZADA Y CONSEGUIRÁS LOS 25 PUNTOS QUE SE LLEVA EL GANADOR. ESPERO QUE OS GUSTE!", Toast.LENGTH_LONG).show();
    else 
      Toast.makeText(this, "TO WIN FORMULA WORLD CHAMPIONSHIP, REPAIR IN BOXES, GET NITROS, DONT CRASH WITH OTHERS AND YOU'LL WIN 25 POINTS IN EVERY RACE!", Toast.LENGTH_LONG).show();    
  }
  
  public void abrirSoon(View v){
    if(Locale.getDefault().getLanguage().equals("es"))
      Toast.makeText(this, "Preparando el nuevo modo tour, juego online, nuevos equipos... en unos días lo iréis teniendo. Dejadnos vuestras críticas/sugerencias y unas estrellas!", Toast.LENGTH_LONG).show();
    else 
      Toast.makeText(this, "Soon new tour mode, game online, new teams... Leave your suggestions and, some stars in the Google Play!", Toast.LENGTH_LONG).show();    
    
  }
  
  public void abrirHow(View v){
    if(Locale.getDefault().getLanguage().equals("es"))
      Toast.makeText(this, "SI QUIERES GANAR EL CAMPEONATO DEL MUNDO, REPÁRATE EN BOXES, CONSIGUE NITROS, EVITA ACCIDENTES, NO TE SALGAS DE LA CALZADA Y CONSEGUIRÁS LOS 25 PUNTOS QUE SE LLEVA EL GANADOR. ESPERO QUE OS GUSTE!", Toast.LENGTH_LONG).show();
    else 
      Toast.makeText(this, "TO WIN FORMULA WORLD CHAMPIONSHIP, FIX YOU IN BOXES, GET NITROS, DONT CRASH WITH OTHERS AND YOU'LL WIN 25 POINTS IN EVERY RACE!", Toast.LENGTH_LONG).show();    
    
  }
  
  public void abrirLogros(){
  }
  
  public void abrirClasificaciones(){
  }
  
  /**
   * For stages 1 to 3 it reads two flags each. Keys are built as F1WorldCupStats, then the stage
   * number, then Lider or Equipos, for example F1WorldCupStats2Equipos. Each true flag unlocks its
   * achievement when the client is connected.
   */
  private void grabaLogros(){
    
    // Refreshes the prefs field that the championship methods read.
    prefs = getSharedPreferences(parametros, Context.MODE_PRIVATE);
    int etapaActual = 1;
    boolean wc1m = prefs.getBoolean("F1WorldCupStats"+Integer.toString(etapaActual)+"Lider", false);
    boolean wc1Team = prefs.getBoolean("F1WorldCupStats"+Integer.toString(etapaActual)+"Equipos", false);
    etapaActual = 2;
    boolean wc2m = prefs.getBoolean("F1WorldCupStats"+Integer.toString(etapaActual)+"Lider", false);
    boolean wc2Team = prefs.getBoolean("F1WorldCupStats"+Integer.toString(etapaActual)+"Equipos", false);
    etapaActual = 3;
    boolean wc3m = prefs.getBoolean("F1WorldCupStats"+Integer.toString(etapaActual)+"Lider", false);
    boolean wc3Team = prefs.getBoolean("F1WorldCupStats"+Integer.toString(etapaActual)+"Equipos", false);
    
    // The connection is checked per call. While signed out nothing is sent, and the stored flags
    // are tried again on the next onResume, since onSignInSucceeded does not call this method.
    if(wc1m && getApiClient().isConnected())
      Games.Achievements.unlock(getApiClient(), getString(R.string.wc1m));   
    if(wc1Team && getApiClient().isConnected())
      Games.Achievements.unlock(getApiClient(), getString(R.string.wc1Team)); 
    if(wc2m && getApiClient().isConnected())
      Games.Achievements.unlock(getApiClient(), getString(R.string.wc2m));
    if(wc2Team && getApiClient().isConnected())
      Games.Achievements.unlock(getApiClient(), getString(R.string.wc2Team)); 
    if(wc3m && getApiClient().isConnected())
      Games.Achievements.unlock(getApiClient(), getString(R.string.wc3m)); 
    if(wc3Team && getApiClient().isConnected())
      Games.Achievements.unlock(getApiClient(), getString(R.string.wc3Team)); 
  }
  
    /**
     * Closes the menu activity.
     */
    public void salir(View v) {
        this.finish();
    }  
    
    /**
     * Returns true once per key: a missing key reads as true, is written back as false and
     * committed, and every later call returns false.
     */
    public boolean isFirstTime(String pKey) {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        if (preferences.getBoolean(pKey, true)) {
            preferences.edit().putBoolean(pKey, false).commit();
            return true;
        }
        return false;
    }

    /**
     * Returns -1 when the package lookup fails, the same value onCreate uses for no recorded
     * launch.
     */
    @SuppressWarnings("deprecation")
    public int getVersionCode() {
        int vc;
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            vc = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Debug.e("Package name not found", e);
            vc = -1;
      }
        return vc;
    }
    
    /**
     * Preferences key for the version code saved by onCreate.
     */
    private static final String PREF_LAST_APP_LAUNCH_VERSIONCODE_ID = "last.app.launch.versioncode";
    private int mVersionCodeLastLaunch;
    private int mVersionCodeCurrent;    
    private static final int DIALOG_FIRST_APP_LAUNCH = 0;
    private static final int DIALOG_NEW_IN_THIS_VERSION = 1;
    private static final int DIALOG_BENCHMARKS_SUBMIT_PLEASE = 2;
    private static final int DIALOG_DEVICE_NOT_SUPPORTED = 3;
    /**
     * Name of the shared preferences file opened in grabaLogros; it is public so code elsewhere
     * can name the same file.
     */
    public static final String parametros = "ParamsFormulaMachine";

    /**
     * Handles the three buttons registered in onCreate, chosen by view id.
     */
    @Override
    public void onClick(View v) {
         if (v.getId() == R.id.sign_in_button) {
            // start the asynchronous sign in flow
            beginUserInitiatedSignIn();
        } else if (v.getId() == R.id.sign_out_button) {
            // sign out.
            signOut();

            // show sign-in button, hide the sign-out button
            findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
            // The buttons are swapped here right after signOut.
            findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        } else if (v.getId() == R.id.logros){
            // The achievements screen opens only with a connected client; otherwise the tap does
            // nothing. 1 is the request code.
            if(getApiClient().isConnected()){
              startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()),
                      1);
            }
        }
    }

    // Called when we are connected to the Google Play services.
    @Override
    public void onSignInSucceeded() {
        // Once connected, only the sign-out button is shown.
        findViewById(R.id.sign_in_button).setVisibility(View.GONE);
        findViewById(R.id.sign_out_button).setVisibility(View.VISIBLE);
    }

    // Called when sign-in to the Google Play services fails.
    @Override
    public void onSignInFailed() {
        // show sign-in button, hide the sign-out button
        findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
        findViewById(R.id.sign_out_button).setVisibility(View.GONE);
        
        // Disconnects the client after a failed sign-in, so the isConnected checks in grabaLogros
        // and onClick treat the player as signed out.
        getApiClient().disconnect();
    }    
    
}
