/*
 * Builds the fixed geometry of one of nine numbered stages in a single constructor: ten start
 * slots, a meta line, left and right fuera and pared polylines, an ordered chain of objetivos, and
 * piece layouts chosen by the player and piece counts. One if-block per etapa writes raw
 * coordinates. A shared pass after the blocks multiplies objetivos, fueras, paredes, the first ten
 * start slots, meta, volantes and puertos by factor and rounds them. Only then does it derive
 * zonas from consecutive objetivos, so the zones come out already scaled. The rest of the class is
 * getters and setters over the same fields, and none of them rescales or rebuilds derived data, so
 * scaling and zone building happen only inside the constructor.
 */
package com.soldetra.stars;

/**
 * All state lives in package-private instance fields, so other classes in com.soldetra.stars can
 * read or change them directly as well as through the accessors below. Nothing is static: each
 * Etapas instance owns its own arrays and its own Punto, Chapa, Linea and Objetivo objects, and
 * changing one instance's geometry never affects another.
 */
public class Etapas {
    
    //Las coordenadas de cada trazado se escalan con un factor de conversion.
    int numEtapas=9; //Numero total de etapas disponibles.

    /**
     * Every etapa block reassigns 2000 here, so this initializer only survives for an etapa
     * outside 0 to 8. It is never multiplied by factor, so it stays in raw units while the
     * coordinate data is scaled by 1.25. For example, a raw x of 1980 in etapa 3 ends up at 2475.
     */
    int largo = 2000; //Largo de los circuitos.
    /**
     * Every one of the nine blocks overwrites this 600 with 1200, so after a valid construction
     * getAncho returns 1200. Like largo, it is not passed through factor.
     */
    int ancho= 600;  //Ancho de los circuitos.
    
    /**
     * Used only in the shared pass at the end of the constructor. Each coordinate is multiplied by
     * 1.25 and then rounded with Math.round, which sends halves upward: a raw 1013 becomes
     * round(1266.25) = 1266, and a raw 998 becomes round(1247.5) = 1248. The estrella points,
     * largo, ancho and the casa/fuera piece layouts never go through this multiplication.
     */
    float factor = (float) 1.25; //Para convertir el grafico al tamaño del juego.
    
    //Probabilidad de lluvia en el circuito.
    int probLluvia=5;
    
    //Variables generales de cada trazado.
    int etapa;
    /**
     * Copied from the constructor's jugadores argument. The constructor branches on the parameter
     * itself rather than on this field, and no method in this class reads it or exposes it.
     */
    int numJugadores;
    
    /**
     * Sized Math.max(jugadores*2, 10): three players give 10 slots and six players give 12. Every
     * etapa block fills only indices 0 to 9, and only those ten are rescaled, so any slot from 10
     * upward stays null.
     */
    Chapa[] posicionSalida;
    String nombre; //Nombre de la Etapa en ingles.
    /**
     * Both name strings begin with etapa + 1 and a period, for instance "1. AUSTRALIA" for etapa 0
     * and "9. FRANCE" for etapa 8. Only the constructor assigns them, apart from the setters.
     */
    String nombre_es; //Nombre de la Etapa en español.
    
    //Chapas de cada jugador.
    int numChapas; 
    /**
     * Each block sets this to 20. The constructor never sizes an array from it, and it is only
     * reachable through getNumObjetos and setNumObjetos.
     */
    int numObjetos; //Número total de objetos de la etapa.
    /**
     * Piece layouts per side. casa and fuera are allocated with numChapas slots in every block.
     * casa2 exists only for three or more players, and fuera2 and fuera3 only for four or more;
     * otherwise they stay null. Any slot a layout does not assign stays null, and none of these
     * Chapa positions is rescaled.
     */
    Chapa[] casa;
    Chapa[] fuera;
    Chapa[] casa2;
    Chapa[] fuera2;
    Chapa[] fuera3;
    
    //Puertos del trazado.
    int numPuertos;
    /**
     * Every block sets numPuertos to 0, so this is always a zero-length array. The rescaling loop
     * over puertos and the estadoPuertos setup therefore run no iterations.
     */
    Linea[] puertos;
    
    //Volantes (curvas) del trazado.
    int numVolantes;
    /**
     * Like puertos, this is zero-length in all nine blocks. Its rescaling loop and estadoVolantes
     * exist but do no work with the current stage data.
     */
    Linea[] volantes;
    
    //Linea de meta.
    Linea meta;
    
    //Limites del trazado. 
    // Posiciones estrella grafico.
    Punto estrella1;
    /**
     * Both estrella points get the same coordinates, (1838,50) and (1752,258), in all nine blocks.
     * They are left out of the rescaling pass, so they stay in raw units while the other geometry
     * is multiplied by 1.25.
     */
    Punto estrella2;
    // Izquierda circuito.
    int numIzq;
    /**
     * Polyline of ordered points. The rescaling loop stops at numIzq, not at the array length, so
     * numIzq must match the number of assigned entries. The same holds for numDer with fuerasDer,
     * and for the pared counts with their arrays.
     */
    Punto[] fuerasIzq;
    // Derecha circuito.
    int numDer;
    Punto[] fuerasDer;
    // Paredes del trazado.
    int numParedesIzq;
    /**
     * Pared outlines are kept separate from the fuera points and scaled separately. In several
     * blocks the last point repeats the first, as with (754,1119) in etapa 0, which closes the
     * outline when consecutive points are joined.
     */
    Punto[] paredesIzq;
    int numParedesDer;
    Punto[] paredesDer;
    
    // Puntos por donde pasa el coche a lo largo del trazado.
    int numObjetivos;
    /**
     * Order matters: zonas joins each objetivo to the next one by index, so reordering or
     * inserting entries changes which zones exist.
     */
    Objetivo[] objetivos;
 
    // Zonas entre objetivos consecutivos.
    int numZonas;
    /**
     * Never loaded from stage data. The constructor derives numObjetivos - 1 segments, one for
     * each consecutive pair of objetivos, after those have been scaled. No segment joins the last
     * objetivo back to the first.
     */
    Linea[] zonas;
    
    //Estado de cada puerto, volante y meta.
    int[] estadoPuertos;
    /**
     * Both status arrays get one zero-filled slot per puerto or volante. Both counts are 0 in
     * every block, so both arrays are empty, and setEstadoPuertos and setEstadoVolantes index into
     * them without any check of their own.
     */
    int[] estadoVolantes;
    /**
     * Starts at 0 on every construction; only setEstadoMeta changes it afterwards, and it accepts
     * any int.
     */
    int estadoMeta;
    
    
    /**
     * Loads one stage from hard-coded tables. etapa selects one of nine independent if-blocks, 0
     * to 8. The shared pass after the blocks dereferences posicionSalida[0..9] and meta, which
     * only a matched block fills, so etapa must be in that range. Within a block, jugadores picks
     * the layout (exactly 2, exactly 3, or 4 and above) and nChapas sizes the piece arrays. The 2-
     * and 3-player layouts write indices 0, 1 and 2, so they need nChapas of at least 3. The
     * 4-and-above layout writes index 0 always, so nChapas must be at least 1.
     */
    public Etapas(int etapa,int jugadores,int nChapas){
        
        //Aqui se cargan todos los datos del trazado de cada etapa.
        
            this.etapa = etapa;
            // Stored only; the branches below test the jugadores parameter directly.
            this.numJugadores = jugadores;
                
            //Array de posiciones en la parrilla (siempre se rellenan 10).
            posicionSalida = new Chapa[Math.max(jugadores*2, 10)];
        
        // Etapa 0 block. It has 10 staggered start slots, open fuera lines of 22 and 16 points,
        // closed pared outlines of 12 and 16 points, and 47 objetivos. The nine blocks are
        // separate ifs rather than else-ifs, but etapa never changes inside the constructor, so at
        // most one of them runs.
        if (etapa==0){
                
            //Ajustar la posibilidad de lluvia en el circuito.
            probLluvia=2;
            largo=2000;
            // Same pair, 2000 and 1200, in every block, which replaces the field default of 600
            // for ancho. These sizes are not scaled, although the points assigned below are.
            ancho=1200;
            //Nombre del trazado.
            nombre = "1. AUSTRALIA";
            // Both names are identical for this stage. getNombre returns the first field and
            // getNombre_es the second.
            nombre_es = "1. AUSTRALIA";
            
            //Inicializar numero de Chapas.
            numChapas = nChapas;
            //Inicializar numero de Objetos.
            numObjetos = 20;
            // Allocated before the player-count tests, so casa and fuera exist for every jugadores
            // value. With one player, no layout branch matches and every slot stays null. A
            // negative nChapas fails right here with NegativeArraySizeException.
            casa = new Chapa[numChapas];
            fuera = new Chapa[numChapas];
            
            // Two-player layout. It assigns slots 1, 0 and 2 of casa and fuera, so nChapas must be
            // at least 3, and any slot from 3 up stays null. In each array, slot 1 sits at a
            // smaller x than slot 0 at the same y, and slot 2 sits under slot 0. fuera repeats
            // casa's x values with y raised by 82: 18 becomes 100 and 60 becomes 142.
            if (jugadores == 2){
                //Parrilla casa
                casa[1] = new Chapa(40,18,4,4);
                casa[0] = new Chapa(98,18,4,4);
                casa[2] = new Chapa(98,60,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,100,4,4);
                fuera[0] = new Chapa(98,100,4,4);
                fuera[2] = new Chapa(98,142,4,4);
            } 
            // Three-player layout. casa2 is created only here and in the four-player branch. The
            // three arrays each get slots 0 to 2 along x values near 40, 98 and 156, with casa
            // near y 40 to 45, fuera near 80 to 85 and casa2 near 135 to 140. fuera2 and fuera3
            // stay null, so their getters return null for three players.
            if (jugadores == 3){
                casa2 = new Chapa[numChapas]; 
                //Parrilla casa
                casa[1] = new Chapa(40,45,4,4);
                casa[0] = new Chapa(98,43,4,4);
                casa[2] = new Chapa(156,40,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,85,4,4);
                fuera[0] = new Chapa(98,83,4,4);
                fuera[2] = new Chapa(156,80,4,4);
                //Parrilla casa2
                casa2[1] = new Chapa(40,135,4,4);
                casa2[0] = new Chapa(98,138,4,4);
                casa2[2] = new Chapa(156,140,4,4);
            }
            // Layout for four or more players. It creates all five arrays and gives every assigned
            // slot its own Chapa built with the same (50,100,20,20) arguments. Because each slot
            // is a separate object, moving one piece through setCasa and its siblings leaves the
            // others where they are.
            if (jugadores >= 4){
                casa2 = new Chapa[numChapas]; 
                fuera2 = new Chapa[numChapas]; 
                fuera3 = new Chapa[numChapas]; 
                casa[0] = new Chapa(50,100,20,20);
                fuera[0] = new Chapa(50,100,20,20);
                casa2[0] = new Chapa(50,100,20,20);
                fuera2[0] = new Chapa(50,100,20,20);     
                fuera3[0] = new Chapa(50,100,20,20); 
                // The thresholds are cumulative. nChapas of 1 fills only slot 0. nChapas of 3
                // fills slots 0, 1 and 2 in each of the five arrays, 15 objects in all. With more
                // than 4, the slots beyond index 3 stay null.
                if (nChapas >= 2){
                    casa[1] = new Chapa(50,100,20,20);
                    fuera[1] = new Chapa(50,100,20,20);
                    casa2[1] = new Chapa(50,100,20,20);
                    fuera2[1] = new Chapa(50,100,20,20);
                    fuera3[1] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 3){
                    casa[2] = new Chapa(50,100,20,20);
                    fuera[2] = new Chapa(50,100,20,20);
                    casa2[2] = new Chapa(50,100,20,20);
                    fuera2[2] = new Chapa(50,100,20,20);
                    fuera3[2] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 4){
                    casa[3] = new Chapa(50,100,20,20);
                    fuera[3] = new Chapa(50,100,20,20);
                    casa2[3] = new Chapa(50,100,20,20);
                    fuera2[3] = new Chapa(50,100,20,20);
                    fuera3[3] = new Chapa(50,100,20,20);
                }                
            }  
            
            //Rellenar parrillas de salida.
            posicionSalida[0] = new Chapa(1017,988,1,1); 
            // Slots alternate between two rows, with even indices at y 988 and odd indices at y
            // 1033. x advances 28 and then 24 per step: 1017, 1045, 1069 and so on up to 1253.
            // After rescaling, slot 1's (1045,1033) becomes (round(1306.25), round(1291.25)) =
            // (1306, 1291).
            posicionSalida[1] = new Chapa(1045,1033,1,1);
            posicionSalida[2] = new Chapa(1069,988,1,1);
            posicionSalida[3] = new Chapa(1097,1033,1,1);
            posicionSalida[4] = new Chapa(1121,988,1,1);
            posicionSalida[5] = new Chapa(1149,1033,1,1);
            posicionSalida[6] = new Chapa(1173,988,1,1);
            posicionSalida[7] = new Chapa(1201,1033,1,1);
            posicionSalida[8] = new Chapa(1225,988,1,1);
            posicionSalida[9] = new Chapa(1253,1033,1,1);
            
            //Puertos del trazado.
            numPuertos = 0;
            
            // Zero-length. To add puertos, raise numPuertos and assign every Linea before the
            // constructor's shared pass; that pass rescales each one and sizes estadoPuertos from
            // the same count.
            puertos = new Linea[numPuertos];
           
            //Volantes (curvas) del trazado.
            numVolantes = 0;
        
            // Zero-length for the same reason as puertos; estadoVolantes is sized from
            // numVolantes.
            volantes = new Linea[numVolantes];
            
            //Meta.
           meta = new Linea(785,988,236,107);
           
           //ESTRELLAS
            estrella1 = new Punto(1838,50);
            // Same raw coordinates as in every other block, and not rescaled later.
            estrella2 = new Punto(1752,258);
                 
            //Limites del circuito. FUERAS.
            numIzq = 22;
            // The scaling loop calls setX on fuerasIzq[0] through fuerasIzq[numIzq - 1]. If numIzq
            // were larger than the number of entries assigned below, that loop would reach a null
            // slot.
            fuerasIzq = new Punto[numIzq];
            
            // Worked scaling: (804,1105) becomes (round(1005.0), round(1381.25)) = (1005, 1381).
            // setX and setY change this Punto object in place.
            fuerasIzq[0] = new Punto(804,1105);
            fuerasIzq[1] = new Punto(748,1012);
            fuerasIzq[2] = new Punto(453,1014);
            fuerasIzq[3] = new Punto(200,962);
            fuerasIzq[4] = new Punto(200,883);
            fuerasIzq[5] = new Punto(240,805);
            fuerasIzq[6] = new Punto(111,677);
            fuerasIzq[7] = new Punto(112,484);
            fuerasIzq[8] = new Punto(207,214);
            fuerasIzq[9] = new Punto(280,205);
            fuerasIzq[10] = new Punto(418,98);
            fuerasIzq[11] = new Punto(555,118);
            fuerasIzq[12] = new Punto(742,234);
            fuerasIzq[13] = new Punto(830,308);
            fuerasIzq[14] = new Punto(1414,468);
            fuerasIzq[15] = new Punto(866,328);
            fuerasIzq[16] = new Punto(1308,495);
            fuerasIzq[17] = new Punto(1529,471);
            fuerasIzq[18] = new Punto(1643,491);
            fuerasIzq[19] = new Punto(1899,634);
            fuerasIzq[20] = new Punto(1904,752);
            fuerasIzq[21] = new Punto(1795,1077);

            // Sixteen points, with different first and last points, so this side is not closed
            // back onto itself the way the pared outlines are.
            numDer = 16;
            fuerasDer = new Punto[numDer];
            fuerasDer[0] = new Punto(870,983);
            fuerasDer[1] = new Punto(824,905);
            fuerasDer[2] = new Punto(737,887);
            fuerasDer[3] = new Punto(498,904);
            fuerasDer[4] = new Punto(348,875);
            fuerasDer[5] = new Punto(373,756);
            fuerasDer[6] = new Punto(224,618);
            fuerasDer[7] = new Punto(277,379);
            fuerasDer[8] = new Punto(438,233);
            fuerasDer[9] = new Punto(504,229);
            fuerasDer[10] = new Punto(866,466);
            fuerasDer[11] = new Punto(1117,574);
            fuerasDer[12] = new Punto(1352,611);
            fuerasDer[13] = new Punto(1565,591);
            fuerasDer[14] = new Punto(1781,712);
            fuerasDer[15] = new Punto(1692,964);

            //Limites REALES del circuito. PAREDES.
            numParedesIzq = 12;
            // Twelve points. Index 11 repeats index 0 at (754,1119), so joining consecutive pairs
            // from 0–1 to 10–11 closes the outline. The repeat is a distinct Punto, so scaling it
            // does not scale index 0 a second time.
            paredesIzq = new Punto[numParedesIzq];
            
            paredesIzq[0] = new Punto(754,1119);
            paredesIzq[1] = new Punto(747,1016);
            paredesIzq[2] = new Punto(81,1039);
            paredesIzq[3] = new Punto(236,808);
            paredesIzq[4] = new Punto(32,684);
            paredesIzq[5] = new Punto(56,284);
            paredesIzq[6] = new Punto(453,26);
            paredesIzq[7] = new Punto(883,277);
            paredesIzq[8] = new Punto(1306,373);
            paredesIzq[9] = new Punto(1940,467);
            paredesIzq[10] = new Punto(1933,1080);
            paredesIzq[11] = new Punto(754,1119);
            
            // Sixteen points, closed the same way: index 15 repeats index 0 at (872,981).
            numParedesDer = 16;
            paredesDer = new Punto[numParedesDer];
            
            paredesDer[0] = new Punto(872,981);
            paredesDer[1] = new Punto(836,876);
            paredesDer[2] = new Punto(542,895);
            paredesDer[3] = new Punto(352,874);
            paredesDer[4] = new Punto(397,741);
            paredesDer[5] = new Punto(228,616);
            paredesDer[6] = new Punto(319,343);
            paredesDer[7] = new Punto(461,231);
            paredesDer[8] = new Punto(663,345);
            paredesDer[9] = new Punto(849,475);
            paredesDer[10] = new Punto(1127,586);
            paredesDer[11] = new Punto(1369,615);
            paredesDer[12] = new Punto(1567,593);
            paredesDer[13] = new Punto(1778,713);
            paredesDer[14] = new Punto(1689,962);
            paredesDer[15] = new Punto(872,981);
          
             //Objetivos por los que pasa el coche a lo largo del trazado.
             numObjetivos = 47;
             // Each Objetivo is built from six coordinates and a trailing integer. The rescaling
             // pass reads and replaces its punto1, punto2 and centre points and leaves the
             // trailing integer as constructed.
             objetivos = new Objetivo[numObjetivos];
             
             objetivos[0] = new Objetivo(1013,1088,1010,993,1012,1041,1);
             objetivos[1] = new Objetivo(891,1091,901,998,892,1038,1);
             objetivos[2] = new Objetivo(777,1046,850,968,814,1002,1);
             objetivos[3] = new Objetivo(725,1000,773,900,733,947,0);
             objetivos[4] = new Objetivo(620,1002,609,916,610,958,0);
             objetivos[5] = new Objetivo(497,1006,495,918,497,953,0);
             objetivos[6] = new Objetivo(378,989,401,904,392,945,0);
             objetivos[7] = new Objetivo(282,970,348,887,317,924,0);
             objetivos[8] = new Objetivo(215,903,328,877,272,887,0);
             objetivos[9] = new Objetivo(251,826,344,832,293,829,0);
             objetivos[10] = new Objetivo(259,796,326,743,295,765,0);
             objetivos[11] = new Objetivo(205,751,273,693,238,720,0);
             objetivos[12] = new Objetivo(129,681,224,636,176,663,0);
             objetivos[13] = new Objetivo(126,591,211,605,173,596,0);
             objetivos[14] = new Objetivo(131,507,217,525,174,515,0);
             objetivos[15] = new Objetivo(144,437,239,458,192,446,0);
             objetivos[16] = new Objetivo(179,354,264,389,220,367,0);
             objetivos[17] = new Objetivo(204,263,292,320,246,290,0);
             objetivos[18] = new Objetivo(302,215,359,281,327,246,0);
             objetivos[19] = new Objetivo(372,154,417,226,397,190,0);
             objetivos[20] = new Objetivo(472,122,470,208,470,168,0);
             objetivos[21] = new Objetivo(579,158,540,238,557,200,1);
             objetivos[22] = new Objetivo(673,211,609,281,637,247,1);
             objetivos[23] = new Objetivo(752,267,684,336,718,303,1);
             objetivos[24] = new Objetivo(844,331,795,406,818,369,1);
             objetivos[25] = new Objetivo(935,378,888,463,911,424,1);
             objetivos[26] = new Objetivo(1024,418,982,506,1002,463,1);
             objetivos[27] = new Objetivo(1115,450,1084,547,1101,500,1);
             objetivos[28] = new Objetivo(1205,481,1177,577,1193,529,1);
             objetivos[29] = new Objetivo(1308,506,1299,596,1312,552,1);
             objetivos[30] = new Objetivo(1419,498,1425,592,1421,540,1);
             objetivos[31] = new Objetivo(1502,489,1506,580,1505,534,1);
             objetivos[32] = new Objetivo(1612,499,1588,587,1597,544,0);
             objetivos[33] = new Objetivo(1698,543,1660,617,1678,582,0);
             objetivos[34] = new Objetivo(1764,577,1725,657,1745,623,0);
             objetivos[35] = new Objetivo(1847,623,1781,687,1819,664,0);
             objetivos[36] = new Objetivo(1891,720,1802,730,1849,726,0);
             objetivos[37] = new Objetivo(1866,803,1776,788,1819,793,0);
             objetivos[38] = new Objetivo(1759,835,1830,887,1796,865,0);
             // In this block the trailing integer is 1 for indices 0–2 and 21–31, -1 for indices
             // 39–41, and 0 for the rest.
             objetivos[39] = new Objetivo(1725,907,1815,937,1773,925,-1);
             objetivos[40] = new Objetivo(1699,961,1773,1018,1732,988,-1);
             objetivos[41] = new Objetivo(1632,979,1647,1060,1636,1024,-1);
             objetivos[42] = new Objetivo(1533,996,1525,1066,1533,1036,0);
             objetivos[43] = new Objetivo(1556,994,1454,1075,1455,1036,0);
             objetivos[44] = new Objetivo(1368,1077,1359,996,1366,1030,0);
             objetivos[45] = new Objetivo(1265,1073,1247,990,1247,1037,0);
             // Last of the 47 entries. numObjetivos must equal this count plus one, because the
             // scaling loop and the zona loop both run to numObjetivos - 1 and would reach a null
             // slot otherwise.
             objetivos[46] = new Objetivo(1145,1082,1146,996,1140,1035,0);            
   
        }
        
        //Establecer las posiciones de salida y los límites, en
        // función de la etapa.
        if (etapa==1){
                
                // Etapa 1 block, with the same structure as etapa 0. It has 10 start slots, open
                // fuera lines of 19 points each, closed pared outlines of 17 and 22 points, and 44
                // objetivos.
                largo=2000;
                ancho=1200;
            
            //Ajustar la posibilidad de lluvia en el circuito.
            probLluvia=3;
            
            //Nombre del trazado.
            nombre = "2. SPAIN";
            // The two name fields differ here, so the choice between getNombre and getNombre_es
            // decides which string is shown.
            nombre_es = "2. ESPAÑA";
            
            //Inicializar numero de Chapas.
            numChapas = nChapas;
            //Inicializar numero de Objetos.
            numObjetos = 20;
            casa = new Chapa[numChapas];
            fuera = new Chapa[numChapas];
            
            // These player-count layouts are identical copies in all nine blocks, so a change to
            // any layout has to be repeated in each block to keep the stages consistent.
            if (jugadores == 2){
                //Parrilla casa
                casa[1] = new Chapa(40,18,4,4);
                casa[0] = new Chapa(98,18,4,4);
                casa[2] = new Chapa(98,60,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,100,4,4);
                fuera[0] = new Chapa(98,100,4,4);
                fuera[2] = new Chapa(98,142,4,4);
            } 
            if (jugadores == 3){
                casa2 = new Chapa[numChapas]; 
                //Parrilla casa
                casa[1] = new Chapa(40,45,4,4);
                casa[0] = new Chapa(98,43,4,4);
                casa[2] = new Chapa(156,40,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,85,4,4);
                fuera[0] = new Chapa(98,83,4,4);
                fuera[2] = new Chapa(156,80,4,4);
                //Parrilla casa2
                casa2[1] = new Chapa(40,135,4,4);
                casa2[0] = new Chapa(98,138,4,4);
                casa2[2] = new Chapa(156,140,4,4);
            }
            if (jugadores >= 4){
                casa2 = new Chapa[numChapas]; 
                fuera2 = new Chapa[numChapas]; 
                fuera3 = new Chapa[numChapas]; 
                casa[0] = new Chapa(50,100,20,20);
                fuera[0] = new Chapa(50,100,20,20);
                casa2[0] = new Chapa(50,100,20,20);
                fuera2[0] = new Chapa(50,100,20,20);     
                fuera3[0] = new Chapa(50,100,20,20); 
                if (nChapas >= 2){
                    casa[1] = new Chapa(50,100,20,20);
                    fuera[1] = new Chapa(50,100,20,20);
                    casa2[1] = new Chapa(50,100,20,20);
                    fuera2[1] = new Chapa(50,100,20,20);
                    fuera3[1] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 3){
                    casa[2] = new Chapa(50,100,20,20);
                    fuera[2] = new Chapa(50,100,20,20);
                    casa2[2] = new Chapa(50,100,20,20);
                    fuera2[2] = new Chapa(50,100,20,20);
                    fuera3[2] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 4){
                    casa[3] = new Chapa(50,100,20,20);
                    fuera[3] = new Chapa(50,100,20,20);
                    casa2[3] = new Chapa(50,100,20,20);
                    fuera2[3] = new Chapa(50,100,20,20);
                    fuera3[3] = new Chapa(50,100,20,20);
                }                
            }  
            
            //Rellenar parrillas de salida.
            posicionSalida[0] = new Chapa(1170,817,1,1); 
            // Rows sit at y 817 for even indices and y 861 for odd, with x starting at 1170 and
            // alternating steps of 28 and 26, up to 1414 for slot 9. Slot 9 scales to
            // (round(1767.5), round(1076.25)) = (1768, 1076).
            posicionSalida[1] = new Chapa(1198,861,1,1);
            posicionSalida[2] = new Chapa(1224,817,1,1);
            posicionSalida[3] = new Chapa(1252,861,1,1);
            posicionSalida[4] = new Chapa(1278,817,1,1);
            posicionSalida[5] = new Chapa(1306,861,1,1);
            posicionSalida[6] = new Chapa(1332,817,1,1);
            posicionSalida[7] = new Chapa(1360,861,1,1);
            posicionSalida[8] = new Chapa(1386,817,1,1);
            posicionSalida[9] = new Chapa(1414,861,1,1);
            
            //Puertos del trazado.
                      numPuertos = 0;
        
            // Zero-length, as in every block.
            puertos = new Linea[numPuertos];
           
            //Volantes (curvas) del trazado.
            numVolantes = 0;
        
            volantes = new Linea[numVolantes];
            
            //Meta.
           meta = new Linea(876,817,272,108);
           
           //ESTRELLAS
            estrella1 = new Punto(1838,50);
            estrella2 = new Punto(1752,258);
            
            //Limites del circuito. FUERAS.
            numIzq = 19;
            // Nineteen points, open: index 0 (357,941) and index 18 (1761,921) differ.
            fuerasIzq = new Punto[numIzq];
            
            fuerasIzq[0] = new Punto(357,941);
            fuerasIzq[1] = new Punto(237,803);
            fuerasIzq[2] = new Punto(35,663);
            fuerasIzq[3] = new Punto(11,447);
            fuerasIzq[4] = new Punto(207,297);
            fuerasIzq[5] = new Punto(604,294);
            fuerasIzq[6] = new Punto(648,407);
            
            fuerasIzq[7] = new Punto(547,613);
            fuerasIzq[8] = new Punto(614,651);
            fuerasIzq[9] = new Punto(817,309);
            fuerasIzq[10] = new Punto(1002,296);
            fuerasIzq[11] = new Punto(1422,560);
            fuerasIzq[12] = new Punto(1433,307);
            fuerasIzq[13] = new Punto(1780,299);
            fuerasIzq[14] = new Punto(1917,367);
            fuerasIzq[15] = new Punto(1962,489);
            fuerasIzq[16] = new Punto(1960,669);
            fuerasIzq[17] = new Punto(1854,882);
            fuerasIzq[18] = new Punto(1761,921);

            numDer = 19;
            fuerasDer = new Punto[numDer];
            fuerasDer[0] = new Punto(405,809);
            fuerasDer[1] = new Punto(325,699);
            fuerasDer[2] = new Punto(165,597);
            fuerasDer[3] = new Punto(161,493);
            fuerasDer[4] = new Punto(265,427);
            fuerasDer[5] = new Punto(507,428);
            fuerasDer[6] = new Punto(447,576);
            fuerasDer[7] = new Punto(473,739);
            fuerasDer[8] = new Punto(633,770);
            fuerasDer[9] = new Punto(735,719);
            fuerasDer[10] = new Punto(930,421);
            fuerasDer[11] = new Punto(1449,719);
            fuerasDer[12] = new Punto(1527,712);
            fuerasDer[13] = new Punto(1546,428);
            fuerasDer[14] = new Punto(1741,425);
            fuerasDer[15] = new Punto(1817,483);
            fuerasDer[16] = new Punto(1833,622);
            fuerasDer[17] = new Punto(1761,747);
            fuerasDer[18] = new Punto(1669,798);

            //Limites REALES del circuito. PAREDES.
            numParedesIzq = 17;
            // Seventeen points, closed: index 16 repeats index 0 at (357,943).
            paredesIzq = new Punto[numParedesIzq];
            
            paredesIzq[0] = new Punto(357,943);
            paredesIzq[1] = new Punto(229,801);
            paredesIzq[2] = new Punto(12,657);
            paredesIzq[3] = new Punto(17,270);
            paredesIzq[4] = new Punto(691,271);
            paredesIzq[5] = new Punto(677,405);
            
            paredesIzq[6] = new Punto(578,620);
            paredesIzq[7] = new Punto(606,638);
            paredesIzq[8] = new Punto(814,267);
            paredesIzq[9] = new Punto(1038,279);
            paredesIzq[10] = new Punto(1401,457);
            paredesIzq[11] = new Punto(1402,523);
            paredesIzq[12] = new Punto(1423,404);
            paredesIzq[13] = new Punto(1424,280);
            paredesIzq[14] = new Punto(1983,279);
            paredesIzq[15] = new Punto(1976,933);
            paredesIzq[16] = new Punto(357,943);


            // Twenty-two points, closed: index 21 repeats index 0 at (414,799).
            numParedesDer = 22;
            paredesDer = new Punto[numParedesDer];
            
            paredesDer[0] = new Punto(414,799);
            paredesDer[1] = new Punto(346,689);
            paredesDer[2] = new Punto(175,595);
            paredesDer[3] = new Punto(162,534);
            paredesDer[4] = new Punto(181,480);
            paredesDer[5] = new Punto(264,431);
            paredesDer[6] = new Punto(509,435);
            paredesDer[7] = new Punto(408,573);
            paredesDer[8] = new Punto(458,764);
            paredesDer[9] = new Punto(675,769);
            paredesDer[10] = new Punto(742,730);
            paredesDer[11] = new Punto(936,431);
            paredesDer[12] = new Punto(1443,743);
            paredesDer[13] = new Punto(1530,737);
            paredesDer[14] = new Punto(1559,693);
            paredesDer[15] = new Punto(1563,427);
            paredesDer[16] = new Punto(1722,428);
            paredesDer[17] = new Punto(1805,480);
            paredesDer[18] = new Punto(1829,605);
            paredesDer[19] = new Punto(1787,721);
            paredesDer[20] = new Punto(1655,790);
            paredesDer[21] = new Punto(414,799);
             
             numObjetivos = 44;
             // Forty-four objetivos, which later gives 43 zonas. The trailing integer is 1 for
             // indices 0–5, 21–28 and 40–43, and 0 for the rest.
             objetivos = new Objetivo[numObjetivos];
             
             objetivos[0] = new Objetivo(1142,916,1143,825,1136,866,1);
             objetivos[1] = new Objetivo(1030,912,1031,820,1029,864,1);
             objetivos[2] = new Objetivo(928,916,914,829,930,868,1);
             objetivos[3] = new Objetivo(784,914,804,822,790,866,1);
             objetivos[4] = new Objetivo(674,912,673,821,666,867,1);
             objetivos[5] = new Objetivo(506,920,526,825,514,873,1);
             objetivos[6] = new Objetivo(393,922,426,822,415,869,0);
             objetivos[7] = new Objetivo(286,834,370,769,328,801,0);
             objetivos[8] = new Objetivo(200,754,269,684,240,712,0);
             objetivos[9] = new Objetivo(76,665,162,602,117,632,0);
             objetivos[10] = new Objetivo(34,518,138,520,86,516,0);
             objetivos[11] = new Objetivo(110,386,169,463,136,422,0);
             objetivos[12] = new Objetivo(233,320,256,414,236,369,0);
             objetivos[13] = new Objetivo(369,321,362,417,363,370,0);
             objetivos[14] = new Objetivo(480,326,486,411,486,373,0);
             objetivos[15] = new Objetivo(611,352,520,424,568,386,0);
             objetivos[16] = new Objetivo(599,505,486,494,552,500,0);
             objetivos[17] = new Objetivo(564,607,467,609,520,580,0);
             objetivos[18] = new Objetivo(562,636,476,682,513,663,0);
             objetivos[19] = new Objetivo(589,646,551,740,570,694,0);
             objetivos[20] = new Objetivo(643,640,707,720,674,682,0);
             objetivos[21] = new Objetivo(693,559,784,608,740,583,1);
             objetivos[22] = new Objetivo(747,470,841,511,796,491,1);
             objetivos[23] = new Objetivo(834,343,888,430,855,390,1);
             objetivos[24] = new Objetivo(969,312,957,415,964,364,1);
             objetivos[25] = new Objetivo(1091,347,1036,454,1067,411,1);
             objetivos[26] = new Objetivo(1177,426,1122,509,1146,468,1);
             objetivos[27] = new Objetivo(1267,482,1214,564,1247,523,1);
             objetivos[28] = new Objetivo(1368,542,1338,633,1356,587,1);
             objetivos[29] = new Objetivo(1427,570,1520,699,1646,642,0);
             objetivos[30] = new Objetivo(1434,501,1524,540,1484,521,0);
             objetivos[31] = new Objetivo(1435,408,1534,440,1489,426,0);
             objetivos[32] = new Objetivo(1521,316,1568,413,1544,364,0);
             objetivos[33] = new Objetivo(1642,312,1643,408,1640,362,0);
             objetivos[34] = new Objetivo(1764,315,1730,416,1746,368,0);
             objetivos[35] = new Objetivo(1874,381,1800,449,1836,417,0);
             objetivos[36] = new Objetivo(1944,499,1839,525,1891,512,0);
             objetivos[37] = new Objetivo(1947,642,1843,638,1890,638,0);
             objetivos[38] = new Objetivo(1884,796,1814,710,1852,749,0);
             objetivos[39] = new Objetivo(1784,889,1754,784,1766,836,0);
             objetivos[40] = new Objetivo(1628,913,1626,814,1630,860,1);
             objetivos[41] = new Objetivo(1491,907,1506,818,1494,856,1);
             objetivos[42] = new Objetivo(1408,911,1393,822,1400,864,1);
             objetivos[43] = new Objetivo(1259,915,1272,816,1268,866,1);
             
        }
        
        //Establecer las posiciones de salida y los límites, en
        // función de la etapa.
        if (etapa==2){
                
                // Etapa 2 block. Its fuera lines of 23 and 18 points are both closed by a repeated
                // first point. Its pared outlines have 20 and 18 points, and it has 53 objetivos.
                largo=2000;
                ancho=1200;
            
            //Ajustar la posibilidad de lluvia en el circuito.
            probLluvia=6;
            
            //Nombre del trazado.
            nombre = "3. CHINA";
            nombre_es = "3. CHINA";
            
            //Inicializar numero de Chapas.
            numChapas = nChapas;
            //Inicializar numero de Objetos.
            numObjetos = 20;
            casa = new Chapa[numChapas];
            fuera = new Chapa[numChapas];
            
            // The same three player-count layouts as etapa 0, with identical coordinates.
            if (jugadores == 2){
                //Parrilla casa
                casa[1] = new Chapa(40,18,4,4);
                casa[0] = new Chapa(98,18,4,4);
                casa[2] = new Chapa(98,60,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,100,4,4);
                fuera[0] = new Chapa(98,100,4,4);
                fuera[2] = new Chapa(98,142,4,4);
            } 
            if (jugadores == 3){
                casa2 = new Chapa[numChapas]; 
                //Parrilla casa
                casa[1] = new Chapa(40,45,4,4);
                casa[0] = new Chapa(98,43,4,4);
                casa[2] = new Chapa(156,40,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,85,4,4);
                fuera[0] = new Chapa(98,83,4,4);
                fuera[2] = new Chapa(156,80,4,4);
                //Parrilla casa2
                casa2[1] = new Chapa(40,135,4,4);
                casa2[0] = new Chapa(98,138,4,4);
                casa2[2] = new Chapa(156,140,4,4);
            }
            if (jugadores >= 4){
                casa2 = new Chapa[numChapas]; 
                fuera2 = new Chapa[numChapas]; 
                fuera3 = new Chapa[numChapas]; 
                casa[0] = new Chapa(50,100,20,20);
                fuera[0] = new Chapa(50,100,20,20);
                casa2[0] = new Chapa(50,100,20,20);
                fuera2[0] = new Chapa(50,100,20,20);     
                fuera3[0] = new Chapa(50,100,20,20); 
                if (nChapas >= 2){
                    casa[1] = new Chapa(50,100,20,20);
                    fuera[1] = new Chapa(50,100,20,20);
                    casa2[1] = new Chapa(50,100,20,20);
                    fuera2[1] = new Chapa(50,100,20,20);
                    fuera3[1] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 3){
                    casa[2] = new Chapa(50,100,20,20);
                    fuera[2] = new Chapa(50,100,20,20);
                    casa2[2] = new Chapa(50,100,20,20);
                    fuera2[2] = new Chapa(50,100,20,20);
                    fuera3[2] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 4){
                    casa[3] = new Chapa(50,100,20,20);
                    fuera[3] = new Chapa(50,100,20,20);
                    casa2[3] = new Chapa(50,100,20,20);
                    fuera2[3] = new Chapa(50,100,20,20);
                    fuera3[3] = new Chapa(50,100,20,20);
                }                
            }  
            
            //Rellenar parrillas de salida.
            posicionSalida[0] = new Chapa(976,1003,1,1); 
            // Rows sit at y 1003 and 1047, with x from 976 stepping 29 and then 25, up to 1221 for
            // slot 9.
            posicionSalida[1] = new Chapa(1005,1047,1,1);
            posicionSalida[2] = new Chapa(1030,1003,1,1);
            posicionSalida[3] = new Chapa(1059,1047,1,1);
            posicionSalida[4] = new Chapa(1084,1003,1,1);
            posicionSalida[5] = new Chapa(1113,1047,1,1);
            posicionSalida[6] = new Chapa(1138,1003,1,1);
            posicionSalida[7] = new Chapa(1167,1047,1,1);
            posicionSalida[8] = new Chapa(1192,1003,1,1);
            posicionSalida[9] = new Chapa(1221,1047,1,1);
            
            //Puertos del trazado.
             numPuertos = 0;
        
            // Zero-length, as in every block.
            puertos = new Linea[numPuertos];
           
            //Volantes (curvas) del trazado.
            numVolantes = 0;
        
            volantes = new Linea[numVolantes];
            
            //Meta.
            meta = new Linea(681,998,269,112);
           
           //ESTRELLAS
            estrella1 = new Punto(1838,50);
            estrella2 = new Punto(1752,258);
            
            //Limites del circuito. FUERAS.
            numIzq = 23;
            // Twenty-three points. Index 22 repeats index 0 at (285,1117), so unlike etapa 0 this
            // fuera line closes on itself.
            fuerasIzq = new Punto[numIzq];
            
            fuerasIzq[0] = new Punto(285,1117);
            fuerasIzq[1] = new Punto(204,810);
            fuerasIzq[2] = new Punto(309,678);
            fuerasIzq[3] = new Punto(352,111);
            fuerasIzq[4] = new Punto(444,99);
            fuerasIzq[5] = new Punto(858,411);
            fuerasIzq[6] = new Punto(882,547);
            
            fuerasIzq[7] = new Punto(849,682);
            fuerasIzq[8] = new Punto(793,727);
            fuerasIzq[9] = new Punto(733,730);
            fuerasIzq[10] = new Punto(709,798);
            fuerasIzq[11] = new Punto(765,808);
            fuerasIzq[12] = new Punto(814,727);
            fuerasIzq[13] = new Punto(886,663);
            fuerasIzq[14] = new Punto(1321,661);
            fuerasIzq[15] = new Punto(1107,333);
            fuerasIzq[16] = new Punto(1087,159);
            fuerasIzq[17] = new Punto(1149,42);
            fuerasIzq[18] = new Punto(1239,43);

            fuerasIzq[19] = new Punto(1872,997);
            fuerasIzq[20] = new Punto(1852,1056);
            fuerasIzq[21] = new Punto(1785,1110);
            fuerasIzq[22] = new Punto(285,1117);

            // Eighteen points, closed by index 17 repeating index 0 at (400,984).
            numDer = 18;
            fuerasDer = new Punto[numDer];
            fuerasDer[0] = new Punto(400,984);
            fuerasDer[1] = new Punto(349,847);
            fuerasDer[2] = new Punto(444,729);
            fuerasDer[3] = new Punto(472,292);
            fuerasDer[4] = new Punto(726,474);
            fuerasDer[5] = new Punto(753,561);
            fuerasDer[6] = new Punto(729,604);
            fuerasDer[7] = new Punto(642,637);
            fuerasDer[8] = new Punto(567,759);
            fuerasDer[9] = new Punto(618,907);
            fuerasDer[10] = new Punto(777,945);
            fuerasDer[11] = new Punto(900,868);
            fuerasDer[12] = new Punto(927,795);
            fuerasDer[13] = new Punto(1536,781);
            fuerasDer[14] = new Punto(1233,295);
            fuerasDer[15] = new Punto(1234,276);

            fuerasDer[16] = new Punto(1696,975);
            fuerasDer[17] = new Punto(400,984);
           
            //Limites REALES del circuito. PAREDES.
            numParedesIzq = 20;
            // Twenty points. The last point (191,1129) lies close to the first (187,1125) but is
            // not equal to it.
            paredesIzq = new Punto[numParedesIzq];
            
            paredesIzq[0] = new Punto(187,1125);
            paredesIzq[1] = new Punto(189,814);
            paredesIzq[2] = new Punto(300,669);
            paredesIzq[3] = new Punto(310,66);
            paredesIzq[4] = new Punto(499,58);
            paredesIzq[5] = new Punto(888,372);
            
            paredesIzq[6] = new Punto(889,630);
            paredesIzq[7] = new Punto(796,722);
            paredesIzq[8] = new Punto(741,720);
            paredesIzq[9] = new Punto(710,758);
            paredesIzq[10] = new Punto(710,800);
            paredesIzq[11] = new Punto(765,813);
            paredesIzq[12] = new Punto(806,737);
            paredesIzq[13] = new Punto(893,652);
            paredesIzq[14] = new Punto(1326,659);
            paredesIzq[15] = new Punto(1039,345);
            paredesIzq[16] = new Punto(1034,16);
            paredesIzq[17] = new Punto(1242,10);
            
            paredesIzq[18] = new Punto(1967,1122);
            paredesIzq[19] = new Punto(191,1129);
            //Paredes derecha.

            numParedesDer = 18;
            // Eighteen points, closed by index 17 repeating index 0 at (387,983).
            paredesDer = new Punto[numParedesDer];
            
            paredesDer[0] = new Punto(387,983);
            paredesDer[1] = new Punto(353,846);
            paredesDer[2] = new Punto(474,700);
            paredesDer[3] = new Punto(469,288);
            paredesDer[4] = new Punto(724,470);
            paredesDer[5] = new Punto(750,558);
            
            paredesDer[6] = new Punto(732,598);
            paredesDer[7] = new Punto(595,638);
            paredesDer[8] = new Punto(543,769);
            paredesDer[9] = new Punto(602,912);
            paredesDer[10] = new Punto(760,954);
            paredesDer[11] = new Punto(903,878);
            paredesDer[12] = new Punto(924,791);
            paredesDer[13] = new Punto(1555,788);
            paredesDer[14] = new Punto(1228,296);
            paredesDer[15] = new Punto(1236,274);

            paredesDer[16] = new Punto(1702,980);
            paredesDer[17] = new Punto(387,983);
             
             // Fifty-three objetivos, giving 52 zonas. The trailing integer is 1 for indices 0–4
             // and 32–52, and 0 for indices 5–31.
             numObjetivos = 53;
             objetivos = new Objetivo[numObjetivos];
             
             objetivos[0] = new Objetivo(952,1101,949,1004,952,1055,1);
             objetivos[1] = new Objetivo(814,1100,817,1006,823,1043,1);
             objetivos[2] = new Objetivo(678,1106,680,1000,685,1062,1);
             objetivos[3] = new Objetivo(535,1102,542,1012,538,1054,1);
             objetivos[4] = new Objetivo(404,1111,445,1009,418,1062,1);
             objetivos[5] = new Objetivo(275,1030,374,982,325,1000,0);
             objetivos[6] = new Objetivo(246,909,346,897,298,896,0);
             objetivos[7] = new Objetivo(236,796,339,826,288,807,0);
             objetivos[8] = new Objetivo(309,705,412,741,360,722,0);
             objetivos[9] = new Objetivo(332,608,428,637,384,620,0);
             objetivos[10] = new Objetivo(340,530,434,532,386,532,0);
             objetivos[11] = new Objetivo(348,431,442,451,390,438,0);
             objetivos[12] = new Objetivo(353,348,446,343,406,343,0);
             objetivos[13] = new Objetivo(361,218,454,286,413,250,0);
             objetivos[14] = new Objetivo(472,150,472,272,472,215,0);
             objetivos[15] = new Objetivo(580,222,522,308,549,264,0);
             objetivos[16] = new Objetivo(644,276,596,362,622,319,0);
             objetivos[17] = new Objetivo(738,340,660,412,695,373,0);
             objetivos[18] = new Objetivo(829,418,738,468,783,445,0);
             objetivos[19] = new Objetivo(664,519,576,540,810,528,0);
             objetivos[20] = new Objetivo(850,621,761,568,803,594,0);
             objetivos[21] = new Objetivo(743,709,705,626,725,666,0);
             objetivos[22] = new Objetivo(700,746,602,717,652,734,0);
             objetivos[23] = new Objetivo(618,806,606,867,653,838,0);
             objetivos[24] = new Objetivo(753,826,741,922,745,875,0);
             objetivos[25] = new Objetivo(810,784,894,842,852,814,0);
             objetivos[26] = new Objetivo(885,694,934,782,909,740,0);
             objetivos[27] = new Objetivo(992,680,1006,764,996,722,0);
             objetivos[28] = new Objetivo(1101,676,1112,774,1106,726,0);
             objetivos[29] = new Objetivo(1214,675,1218,766,1212,718,0);
             objetivos[30] = new Objetivo(1318,686,1316,768,1315,724,0);
             objetivos[31] = new Objetivo(1348,681,1468,744,1403,704,0);
             objetivos[32] = new Objetivo(1318,628,1414,619,1369,620,1);
             objetivos[33] = new Objetivo(1265,554,1336,512,1299,529,1);
             objetivos[34] = new Objetivo(1204,455,1281,420,1241,431,1);
             objetivos[35] = new Objetivo(1130,356,1226,333,1175,340,1);
             objetivos[36] = new Objetivo(1116,232,1218,273,1127,252,1);
             objetivos[37] = new Objetivo(1186,82,1223,254,1205,180,1);
             objetivos[38] = new Objetivo(1366,231,1284,298,1328,264,1);
             objetivos[39] = new Objetivo(1433,337,1351,398,1391,370,1);
             objetivos[40] = new Objetivo(1498,437,1405,478,1454,460,1);
             objetivos[41] = new Objetivo(1562,538,1492,606,1528,572,1);
             objetivos[42] = new Objetivo(1644,652,1547,684,1598,669,1);
             objetivos[43] = new Objetivo(1685,736,1608,800,1644,766,1);
             objetivos[44] = new Objetivo(1748,838,1659,886,1706,862,1);
             objetivos[45] = new Objetivo(1816,937,1710,968,1762,952,1);
             objetivos[46] = new Objetivo(1791,1074,1719,997,1751,1034,1);
             objetivos[47] = new Objetivo(1662,1096,1684,1002,1651,1050,1);
             objetivos[48] = new Objetivo(1505,1100,1510,1000,1503,1053,1);
             objetivos[49] = new Objetivo(1373,1098,1308,1002,1380,1046,1);
             objetivos[50] = new Objetivo(1249,1102,1236,1012,1245,1060,1);
             objetivos[51] = new Objetivo(1174,1102,1167,1011,1162,1054,1);
             objetivos[52] = new Objetivo(1055,1106,1156,1010,1064,1056,1);

        }
        
        //Establecer las posiciones de salida y los límites, en
        // función de la etapa.
        if (etapa==3){
                
                // Etapa 3 block. It has a closed 27-point fuerasIzq, an open 24-point fuerasDer,
                // pared outlines of 29 and 27 points whose ends nearly meet, and 61 objetivos, the
                // most of any stage.
                largo=2000;
                ancho=1200;
            
            //Ajustar la posibilidad de lluvia en el circuito.
            probLluvia=6;
            
            //Nombre del trazado.
            nombre = "4. BRAZIL";
            // The two name fields differ here: "4. BRAZIL" and "4. BRASIL".
            nombre_es = "4. BRASIL";
            
            //Inicializar numero de Chapas.
            numChapas = nChapas;
            //Inicializar numero de Objetos.
            numObjetos = 20;
            casa = new Chapa[numChapas];
            fuera = new Chapa[numChapas];
            
            // The same player-count layouts as the other blocks.
            if (jugadores == 2){
                //Parrilla casa
                casa[1] = new Chapa(40,18,4,4);
                casa[0] = new Chapa(98,18,4,4);
                casa[2] = new Chapa(98,60,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,100,4,4);
                fuera[0] = new Chapa(98,100,4,4);
                fuera[2] = new Chapa(98,142,4,4);
            } 
            if (jugadores == 3){
                casa2 = new Chapa[numChapas]; 
                //Parrilla casa
                casa[1] = new Chapa(40,45,4,4);
                casa[0] = new Chapa(98,43,4,4);
                casa[2] = new Chapa(156,40,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,85,4,4);
                fuera[0] = new Chapa(98,83,4,4);
                fuera[2] = new Chapa(156,80,4,4);
                //Parrilla casa2
                casa2[1] = new Chapa(40,135,4,4);
                casa2[0] = new Chapa(98,138,4,4);
                casa2[2] = new Chapa(156,140,4,4);
            }
            if (jugadores >= 4){
                casa2 = new Chapa[numChapas]; 
                fuera2 = new Chapa[numChapas]; 
                fuera3 = new Chapa[numChapas]; 
                casa[0] = new Chapa(50,100,20,20);
                fuera[0] = new Chapa(50,100,20,20);
                casa2[0] = new Chapa(50,100,20,20);
                fuera2[0] = new Chapa(50,100,20,20);     
                fuera3[0] = new Chapa(50,100,20,20); 
                if (nChapas >= 2){
                    casa[1] = new Chapa(50,100,20,20);
                    fuera[1] = new Chapa(50,100,20,20);
                    casa2[1] = new Chapa(50,100,20,20);
                    fuera2[1] = new Chapa(50,100,20,20);
                    fuera3[1] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 3){
                    casa[2] = new Chapa(50,100,20,20);
                    fuera[2] = new Chapa(50,100,20,20);
                    casa2[2] = new Chapa(50,100,20,20);
                    fuera2[2] = new Chapa(50,100,20,20);
                    fuera3[2] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 4){
                    casa[3] = new Chapa(50,100,20,20);
                    fuera[3] = new Chapa(50,100,20,20);
                    casa2[3] = new Chapa(50,100,20,20);
                    fuera2[3] = new Chapa(50,100,20,20);
                    fuera3[3] = new Chapa(50,100,20,20);
                }                
            }  
            
            //Rellenar parrillas de salida.
            posicionSalida[0] = new Chapa(732,74,1,1); 
            // Unlike the earlier blocks, the two rows drift upward: even slots go from y 74 to 66
            // and odd slots from y 118 to 110, while x climbs unevenly from 732 to 976.
            posicionSalida[1] = new Chapa(759,118,1,1);
            posicionSalida[2] = new Chapa(793,73,1,1);
            posicionSalida[3] = new Chapa(820,116,1,1);
            posicionSalida[4] = new Chapa(847,70,1,1);
            posicionSalida[5] = new Chapa(875,114,1,1);
            posicionSalida[6] = new Chapa(895,68,1,1);
            posicionSalida[7] = new Chapa(924,112,1,1);
            posicionSalida[8] = new Chapa(948,66,1,1);
            posicionSalida[9] = new Chapa(976,110,1,1);
            
            //Puertos del trazado.
             numPuertos = 0;
        
            // Zero-length, as in every block.
            puertos = new Linea[numPuertos];
           
            //Volantes (curvas) del trazado.
            numVolantes = 0;
        
            volantes = new Linea[numVolantes];
            
            //Meta.
           meta = new Linea(448,76,269,142);
           
           //ESTRELLAS
            estrella1 = new Punto(1838,50);
            estrella2 = new Punto(1752,258);
            
            //Limites del circuito. FUERAS.
            numIzq = 27;
            // Twenty-seven points. Index 26 repeats index 0 at (434,225), closing this line.
            fuerasIzq = new Punto[numIzq];
            
            fuerasIzq[0] = new Punto(434,225);
            fuerasIzq[1] = new Punto(236,297);
            
            fuerasIzq[2] = new Punto(380,417);
            fuerasIzq[3] = new Punto(402,524);
            fuerasIzq[4] = new Punto(298,682);
            
            fuerasIzq[5] = new Punto(662,870);
            fuerasIzq[6] = new Punto(804,870);
            fuerasIzq[7] = new Punto(900,837);


            fuerasIzq[8] = new Punto(1302,1006);
            fuerasIzq[9] = new Punto(1204,894);

            
            fuerasIzq[10] = new Punto(774,660);
            fuerasIzq[11] = new Punto(744,537);
            fuerasIzq[12] = new Punto(882,285);
            fuerasIzq[13] = new Punto(1221,219);
            fuerasIzq[14] = new Punto(1380,315);
            
            fuerasIzq[15] = new Punto(1544,334);
            fuerasIzq[16] = new Punto(1584,459);
            fuerasIzq[17] = new Punto(1532,536);
            fuerasIzq[18] = new Punto(1334,602);
            fuerasIzq[19] = new Punto(1520,674);
  
            
            fuerasIzq[20] = new Punto(1534,789);
            fuerasIzq[21] = new Punto(1660,951);
            fuerasIzq[22] = new Punto(1836,608);
            fuerasIzq[23] = new Punto(1780,454);
            fuerasIzq[24] = new Punto(1539,298);
            fuerasIzq[25] = new Punto(1166,183);

            fuerasIzq[26] = new Punto(434,225);

            // Twenty-four points, open: (362,92) at the start and (1155,54) at the end.
            numDer = 24;
            fuerasDer = new Punto[numDer];
            fuerasDer[0] = new Punto(362,92);
            fuerasDer[1] = new Punto(88,231);
            fuerasDer[2] = new Punto(88,369);
            fuerasDer[3] = new Punto(261,500);
            fuerasDer[4] = new Punto(148,693);
            fuerasDer[5] = new Punto(333,876);
            fuerasDer[6] = new Punto(764,1005);
            fuerasDer[7] = new Punto(886,960);
            fuerasDer[8] = new Punto(1354,1148);
            fuerasDer[9] = new Punto(1461,1095);
            fuerasDer[10] = new Punto(1376,860);
            fuerasDer[11] = new Punto(869,570);
            fuerasDer[12] = new Punto(912,441);
            
            
            fuerasDer[13] = new Punto(1182,339);
            fuerasDer[14] = new Punto(1412,447);
            fuerasDer[15] = new Punto(1198,534);
            fuerasDer[16] = new Punto(1221,690);
            fuerasDer[17] = new Punto(1398,768);
 

            fuerasDer[18] = new Punto(1550,1077);
            fuerasDer[19] = new Punto(1726,1082);
            fuerasDer[20] = new Punto(1974,698);
            fuerasDer[21] = new Punto(1940,423);
            fuerasDer[22] = new Punto(1696,206);
            fuerasDer[23] = new Punto(1155,54);

            //Limites REALES del circuito. PAREDES.
            numParedesIzq = 29;
            // Twenty-nine points. The end (373,242) lies close to the start (370,245) but is not
            // equal to it.
            paredesIzq = new Punto[numParedesIzq];
            
            paredesIzq[0] = new Punto(370,245);
            paredesIzq[1] = new Punto(232,299);
            paredesIzq[2] = new Punto(443,386);
            
            paredesIzq[3] = new Punto(477,550);
            paredesIzq[4] = new Punto(304,682);
            paredesIzq[5] = new Punto(626,847);
            paredesIzq[6] = new Punto(786,873);
            paredesIzq[7] = new Punto(875,821);
            paredesIzq[8] = new Punto(1297,1008);
            paredesIzq[9] = new Punto(1247,942);
            paredesIzq[10] = new Punto(1087,829);
            paredesIzq[11] = new Punto(736,678);
            paredesIzq[12] = new Punto(685,591);
            paredesIzq[13] = new Punto(804,294);
            paredesIzq[14] = new Punto(1129,227);
            paredesIzq[15] = new Punto(1215,221);
            paredesIzq[16] = new Punto(1349,299);
            paredesIzq[17] = new Punto(1548,321);
            paredesIzq[18] = new Punto(1611,424);
            paredesIzq[19] = new Punto(1558,536);

            paredesIzq[20] = new Punto(1341,606);
            paredesIzq[21] = new Punto(1530,658);
            paredesIzq[22] = new Punto(1533,781);
            paredesIzq[23] = new Punto(1655,945);
            paredesIzq[24] = new Punto(1838,608);
            
            paredesIzq[25] = new Punto(1783,457);
            paredesIzq[26] = new Punto(1548,295);
            paredesIzq[27] = new Punto(1187,199);
            paredesIzq[28] = new Punto(373,242);

            
            //Paredes derecha.

            
            numParedesDer = 27;
            // Twenty-seven points, from (742,21) round to (747,18).
            paredesDer = new Punto[numParedesDer];
            
            paredesDer[0] = new Punto(742,21);
            paredesDer[1] = new Punto(307,73);
            paredesDer[2] = new Punto(27,235);
            paredesDer[3] = new Punto(28,411);
            paredesDer[4] = new Punto(256,501);
            paredesDer[5] = new Punto(99,630);
            paredesDer[6] = new Punto(219,835);
            paredesDer[7] = new Punto(730,1030);
            paredesDer[8] = new Punto(885,973);
            paredesDer[9] = new Punto(1081,1156);
            paredesDer[10] = new Punto(1548,1158);
            paredesDer[11] = new Punto(1378,849);
            paredesDer[12] = new Punto(888,567);
            paredesDer[13] = new Punto(921,448);
            paredesDer[14] = new Punto(1185,343);
            paredesDer[15] = new Punto(1246,409);
            paredesDer[16] = new Punto(1396,445);
            paredesDer[17] = new Punto(1200,457);
            paredesDer[18] = new Punto(1123,550);
            paredesDer[19] = new Punto(1153,670);
            paredesDer[20] = new Punto(1390,769);
            paredesDer[21] = new Punto(1425,876);
            paredesDer[22] = new Punto(1611,1153);
            paredesDer[23] = new Punto(1977,1152);
            paredesDer[24] = new Punto(1980,277);
            paredesDer[25] = new Punto(1389,22);
            paredesDer[26] = new Punto(747,18);
             
             // Sixty-one objetivos, giving 60 zonas. The trailing integer is 1 for indices 0–4,
             // 11–21 and 47–60, and 0 for indices 5–10 and 22–46.
             numObjetivos = 61;
             objetivos = new Objetivo[numObjetivos];
             
             objetivos[0] = new Objetivo(733,187,720,82,729,138,1);
             objetivos[1] = new Objetivo(603,193,589,94,594,142,1);
             objetivos[2] = new Objetivo(472,207,456,108,468,160,1);
             objetivos[3] = new Objetivo(328,231,310,135,322,180,1);
             objetivos[4] = new Objetivo(238,277,165,216,207,246,1);
            
             objetivos[5] = new Objetivo(220,309,109,319,169,312,0);
             objetivos[6] = new Objetivo(279,355,211,412,252,384,0);
             objetivos[7] = new Objetivo(361,432,271,481,310,459,0);
             objetivos[8] = new Objetivo(355,555,256,538,307,547,0);
             objetivos[9] = new Objetivo(298,642,205,628,250,633,0);
             objetivos[10] = new Objetivo(301,694,205,729,249,708,0);
             
             objetivos[11] = new Objetivo(372,744,328,835,345,786,1);
             objetivos[12] = new Objetivo(462,793,433,888,445,838,1);
             objetivos[13] = new Objetivo(571,846,535,919,553,886,1);
             objetivos[14] = new Objetivo(663,870,648,955,655,913,1);
             objetivos[15] = new Objetivo(754,886,769,981,763,931,1);
             
             objetivos[16] = new Objetivo(849,871,870,957,856,912,1);
             objetivos[17] = new Objetivo(960,874,955,969,958,916,1);
             objetivos[18] = new Objetivo(1086,927,1041,999,1066,969,1);
             objetivos[19] = new Objetivo(1171,967,1143,1054,1156,1008,1);
             objetivos[20] = new Objetivo(1261,1009,1249,1092,1260,1051,1);
             objetivos[21] = new Objetivo(1305,1011,1401,1107,1354,1056,1);
             
             objetivos[22] = new Objetivo(1294,975,1402,954,1348,967,0);
             objetivos[23] = new Objetivo(1249,913,1300,849,1275,873,0);
             objetivos[24] = new Objetivo(1155,853,1179,769,1162,810,0);
             objetivos[25] = new Objetivo(1051,790,1075,708,1059,742,0);
             objetivos[26] = new Objetivo(928,733,979,663,960,693,0);
             objetivos[27] = new Objetivo(820,663,898,606,856,634,0);
             objetivos[28] = new Objetivo(772,556,865,549,828,553,0);
             objetivos[29] = new Objetivo(802,448,895,469,852,468,0);
             objetivos[30] = new Objetivo(871,334,943,412,901,367,0);
             objetivos[31] = new Objetivo(991,277,1020,372,1008,324,0);
             objetivos[32] = new Objetivo(1092,253,1120,348,1107,291,0);
             objetivos[33] = new Objetivo(1236,246,1213,340,1231,294,0);

             objetivos[34] = new Objetivo(1339,316,1303,394,1317,354,0);
             objetivos[35] = new Objetivo(1440,333,1405,421,1420,381,0);
             objetivos[36] = new Objetivo(1554,408,1444,438,1506,417,0);
             objetivos[37] = new Objetivo(1414,466,1462,538,1435,502,0);
             objetivos[38] = new Objetivo(1309,501,1360,576,1332,540,0);
             objetivos[39] = new Objetivo(1320,604,1228,585,1276,597,0);             
             objetivos[40] = new Objetivo(1333,630,1270,694,1300,661,0);
             objetivos[41] = new Objetivo(1411,645,1384,732,1399,690,0);
             objetivos[42] = new Objetivo(1515,730,1422,768,1468,744,0);
             objetivos[43] = new Objetivo(1540,820,1455,859,1503,837,0);
             objetivos[44] = new Objetivo(1593,895,1522,963,1555,928,0);
             
             objetivos[45] = new Objetivo(1636,946,1597,1039,1623,999,0);
             objetivos[46] = new Objetivo(1675,955,1699,1063,1686,1012,0);
             objetivos[47] = new Objetivo(1719,895,1792,945,1752,921,1);
             objetivos[48] = new Objetivo(1782,807,1858,858,1815,832,1);
             objetivos[49] = new Objetivo(1825,721,1918,760,1876,741,1);
             objetivos[50] = new Objetivo(1852,613,1942,604,1902,610,1);
             objetivos[51] = new Objetivo(1830,508,1924,465,1882,480,1);
             objetivos[52] = new Objetivo(1779,421,1839,348,1803,378,1);
             objetivos[53] = new Objetivo(1680,340,1716,261,1695,297,1);
             objetivos[54] = new Objetivo(1566,291,1579,195,1567,241,1);
             objetivos[55] = new Objetivo(1429,244,1453,156,1443,202,1);
             objetivos[56] = new Objetivo(1294,205,1321,114,1308,154,1);
             objetivos[57] = new Objetivo(1179,171,1186,81,1171,124,1);

             objetivos[58] = new Objetivo(1059,166,1054,75,1057,120,1);
             objetivos[59] = new Objetivo(957,166,940,78,957,118,1);
             objetivos[60] = new Objetivo(841,172,831,73,828,127,1);
             
        }
        
        //Establecer las posiciones de salida y los límites, en
        // función de la etapa.
        if (etapa==4){
                
                // Etapa 4 block. It has a closed 25-point fuerasIzq, an open 27-point fuerasDer,
                // pared outlines of 21 and 27 points, and 47 objetivos. Its probLluvia of 8 is the
                // highest of the nine stages.
                largo=2000;
                ancho=1200;
            
            //Ajustar la posibilidad de lluvia en el circuito.
            probLluvia=8;
            
            //Nombre del trazado.
            nombre = "5. BELGIUM";
            // The two name fields differ here: "5. BELGIUM" and "5. BÉLGICA".
            nombre_es = "5. BÉLGICA";
            
            //Inicializar numero de Chapas.
            numChapas = nChapas;
            //Inicializar numero de Objetos.
            numObjetos = 20;
            casa = new Chapa[numChapas];
            fuera = new Chapa[numChapas];
            
            // The same player-count layouts as the other blocks.
            if (jugadores == 2){
                //Parrilla casa
                casa[1] = new Chapa(40,18,4,4);
                casa[0] = new Chapa(98,18,4,4);
                casa[2] = new Chapa(98,60,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,100,4,4);
                fuera[0] = new Chapa(98,100,4,4);
                fuera[2] = new Chapa(98,142,4,4);
            } 
            if (jugadores == 3){
                casa2 = new Chapa[numChapas]; 
                //Parrilla casa
                casa[1] = new Chapa(40,45,4,4);
                casa[0] = new Chapa(98,43,4,4);
                casa[2] = new Chapa(156,40,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,85,4,4);
                fuera[0] = new Chapa(98,83,4,4);
                fuera[2] = new Chapa(156,80,4,4);
                //Parrilla casa2
                casa2[1] = new Chapa(40,135,4,4);
                casa2[0] = new Chapa(98,138,4,4);
                casa2[2] = new Chapa(156,140,4,4);
            }
            if (jugadores >= 4){
                casa2 = new Chapa[numChapas]; 
                fuera2 = new Chapa[numChapas]; 
                fuera3 = new Chapa[numChapas]; 
                casa[0] = new Chapa(50,100,20,20);
                fuera[0] = new Chapa(50,100,20,20);
                casa2[0] = new Chapa(50,100,20,20);
                fuera2[0] = new Chapa(50,100,20,20);     
                fuera3[0] = new Chapa(50,100,20,20); 
                if (nChapas >= 2){
                    casa[1] = new Chapa(50,100,20,20);
                    fuera[1] = new Chapa(50,100,20,20);
                    casa2[1] = new Chapa(50,100,20,20);
                    fuera2[1] = new Chapa(50,100,20,20);
                    fuera3[1] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 3){
                    casa[2] = new Chapa(50,100,20,20);
                    fuera[2] = new Chapa(50,100,20,20);
                    casa2[2] = new Chapa(50,100,20,20);
                    fuera2[2] = new Chapa(50,100,20,20);
                    fuera3[2] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 4){
                    casa[3] = new Chapa(50,100,20,20);
                    fuera[3] = new Chapa(50,100,20,20);
                    casa2[3] = new Chapa(50,100,20,20);
                    fuera2[3] = new Chapa(50,100,20,20);
                    fuera3[3] = new Chapa(50,100,20,20);
                }                
            }  
            
            //Rellenar parrillas de salida.
            posicionSalida[0] = new Chapa(718,128,1,1); 
            // Rows sit at y 128 and 164 with a regular x step of 26, from 718 to 952.
            posicionSalida[1] = new Chapa(744,164,1,1);
            posicionSalida[2] = new Chapa(770,128,1,1);
            posicionSalida[3] = new Chapa(796,164,1,1);
            posicionSalida[4] = new Chapa(822,128,1,1);
            posicionSalida[5] = new Chapa(848,164,1,1);
            posicionSalida[6] = new Chapa(874,128,1,1);
            posicionSalida[7] = new Chapa(900,164,1,1);
            posicionSalida[8] = new Chapa(926,128,1,1);
            posicionSalida[9] = new Chapa(952,164,1,1);
            
            //Puertos del trazado.
             numPuertos = 0;
        
            // Zero-length, as in every block.
            puertos = new Linea[numPuertos];
           
            //Volantes (curvas) del trazado.
            numVolantes = 0;
        
            volantes = new Linea[numVolantes];
            
            //Meta.
           meta = new Linea(356,110,334,166);
           
           //ESTRELLAS
            estrella1 = new Punto(1838,50);
            estrella2 = new Punto(1752,258);
            
            //Limites del circuito. FUERAS.
            numIzq = 25;
            // Twenty-five points, closed by index 24 repeating index 0 at (688,252).
            fuerasIzq = new Punto[numIzq];
            
            fuerasIzq[0] = new Punto(688,252);
            
            fuerasIzq[1] = new Punto(450,292);
            fuerasIzq[2] = new Punto(330,366);
            fuerasIzq[3] = new Punto(460,372);
            fuerasIzq[4] = new Punto(522,340);
            
            fuerasIzq[5] = new Punto(730,370);
            fuerasIzq[6] = new Punto(758,496);
            fuerasIzq[7] = new Punto(710,938);


            fuerasIzq[8] = new Punto(902,976);
            fuerasIzq[9] = new Punto(1014,878);

            
            fuerasIzq[10] = new Punto(898,848);
            fuerasIzq[11] = new Punto(822,656);
            fuerasIzq[12] = new Punto(888,454);
            fuerasIzq[13] = new Punto(996,358);
            fuerasIzq[14] = new Punto(1138,404);
            
            fuerasIzq[15] = new Punto(1376,630);
            fuerasIzq[16] = new Punto(1474,740);
            fuerasIzq[17] = new Punto(1744,626);
            fuerasIzq[18] = new Punto(1714,400);

  
            
            fuerasIzq[19] = new Punto(1666,470);
            fuerasIzq[20] = new Punto(1566,462);
            fuerasIzq[21] = new Punto(1422,282);
            fuerasIzq[22] = new Punto(1156,242);
            fuerasIzq[23] = new Punto(1022,272);

            fuerasIzq[24] = new Punto(688,252);

            numDer = 27;
            // Twenty-seven points, open from (372,168) to (764,108).
            fuerasDer = new Punto[numDer];
            fuerasDer[0] = new Punto(372,168);
            
            fuerasDer[1] = new Punto(130,350);
            fuerasDer[2] = new Punto(134,488);
            fuerasDer[3] = new Punto(482,506);
            fuerasDer[4] = new Punto(568,478);
            
            fuerasDer[5] = new Punto(612,496);
            fuerasDer[6] = new Punto(562,922);
            fuerasDer[7] = new Punto(592,1074);


            fuerasDer[8] = new Punto(986,1124);
            fuerasDer[9] = new Punto(1242,840);

            
            fuerasDer[10] = new Punto(1186,748);
            fuerasDer[11] = new Punto(1050,750);
            fuerasDer[12] = new Punto(972,692);
            fuerasDer[13] = new Punto(974,620);
            fuerasDer[14] = new Punto(1042,532);
            
            fuerasDer[15] = new Punto(1414,876);
            fuerasDer[16] = new Punto(1614,878);
            fuerasDer[17] = new Punto(1872,740);
            fuerasDer[18] = new Punto(1872,740);
 
            fuerasDer[19] = new Punto(1894,604);
            fuerasDer[20] = new Punto(1804,206);
            fuerasDer[21] = new Punto(1694,206);
            fuerasDer[22] = new Punto(1618,288);
            fuerasDer[23] = new Punto(1446,128);

            fuerasDer[24] = new Punto(1150,102);
            fuerasDer[25] = new Punto(1064,124);
            fuerasDer[26] = new Punto(764,108);

            //Limites REALES del circuito. PAREDES.
            numParedesIzq = 21;
            // Twenty-one points. The end (450,294) sits two units from the start (448,294).
            paredesIzq = new Punto[numParedesIzq];
            
            paredesIzq[0] = new Punto(448,294);
            paredesIzq[1] = new Punto(336,360);
            
            paredesIzq[2] = new Punto(458,362);
            paredesIzq[3] = new Punto(518,338);
            paredesIzq[4] = new Punto(782,374);
            
            paredesIzq[5] = new Punto(708,940);
            paredesIzq[6] = new Punto(902,974);
            paredesIzq[7] = new Punto(1002,886);
            paredesIzq[8] = new Punto(794,842);
            paredesIzq[9] = new Punto(864,380);
        
            paredesIzq[10] = new Punto(1110,334);
            paredesIzq[11] = new Punto(1464,740);
            paredesIzq[12] = new Punto(1740,626);
            paredesIzq[13] = new Punto(1712,404);
            paredesIzq[14] = new Punto(1650,514);
            paredesIzq[15] = new Punto(1536,492);
            paredesIzq[16] = new Punto(1422,280);
            paredesIzq[17] = new Punto(1152,246);
            paredesIzq[18] = new Punto(1080,278);
            paredesIzq[19] = new Punto(682,254);
            paredesIzq[20] = new Punto(450,294);
         
            //Paredes derecha.

            numParedesDer = 27;
            // Twenty-seven points, running from (622,110) round to (624,108).
            paredesDer = new Punto[numParedesDer];
            
            paredesDer[0] = new Punto(622,110);
            paredesDer[1] = new Punto(376,164);
            paredesDer[2] = new Punto(124,344);
            paredesDer[3] = new Punto(124,518);
            paredesDer[4] = new Punto(528,518);
            
            paredesDer[5] = new Punto(548,480);
            paredesDer[6] = new Punto(610,494);
            paredesDer[7] = new Punto(554,888);
            paredesDer[8] = new Punto(556,1092);
            paredesDer[9] = new Punto(1004,1132);
            
            paredesDer[10] = new Punto(1286,848);
            paredesDer[11] = new Punto(1160,706);
            paredesDer[12] = new Punto(1042,752);
            paredesDer[13] = new Punto(974,692);
            paredesDer[14] = new Punto(980,614);
            
            paredesDer[15] = new Punto(1036,530);
            paredesDer[16] = new Punto(1428,916);
            paredesDer[17] = new Punto(1508,942);
            paredesDer[18] = new Punto(1930,726);
            paredesDer[19] = new Punto(1824,170);
 
            paredesDer[20] = new Punto(1698,158);
            paredesDer[21] = new Punto(1618,290);
            paredesDer[22] = new Punto(1488,122);
            paredesDer[23] = new Punto(1138,92);

            paredesDer[24] = new Punto(1066,124);
            paredesDer[25] = new Punto(982,100);
            paredesDer[26] = new Punto(624,108);
             
             // Forty-seven objetivos, giving 46 zonas. The trailing integer is 1 for indices 0–4,
             // 9–13 and 34–46, and 0 for indices 5–8 and 14–33.
             numObjetivos = 47;
             objetivos = new Objetivo[numObjetivos];
             
             objetivos[0] = new Objetivo(696,232,692,138,690,186,1);
             objetivos[1] = new Objetivo(562,244,548,157,552,206,1);
             objetivos[2] = new Objetivo(436,276,394,184,414,230,1);
             objetivos[3] = new Objetivo(356,320,294,242,318,284,1);
             objetivos[4] = new Objetivo(302,362,172,344,238,356,1);
             
             objetivos[5] = new Objetivo(326,388,246,484,290,428,0);
             objetivos[6] = new Objetivo(394,390,398,478,398,438,0);
             objetivos[7] = new Objetivo(504,364,538,460,524,414,0);
             objetivos[8] = new Objetivo(652,386,610,474,632,434,0);
             objetivos[9] = new Objetivo(730,500,638,498,680,496,1);
             objetivos[10] = new Objetivo(714,612,618,600,670,606,1);
             objetivos[11] = new Objetivo(704,708,604,700,652,708,1);
             objetivos[12] = new Objetivo(690,834,590,836,638,830,1);
             objetivos[13] = new Objetivo(692,926,576,942,696,934,1);
             
             objetivos[14] = new Objetivo(700,962,612,1046,652,992,0);
             objetivos[15] = new Objetivo(754,978,738,1074,740,1032,0);
             objetivos[16] = new Objetivo(838,986,834,1086,834,1038,0);
             objetivos[17] = new Objetivo(916,992,936,1098,926,1040,0);
             objetivos[18] = new Objetivo(968,936,1064,1002,1016,968,0);
             objetivos[19] = new Objetivo(1030,890,1144,916,1086,902,0);
             objetivos[20] = new Objetivo(1020,864,1102,766,1056,812,0);
             objetivos[21] = new Objetivo(920,824,1000,746,958,786,0);
             objetivos[22] = new Objetivo(826,710,956,674,910,688,0);
             objetivos[23] = new Objetivo(872,558,960,606,920,582,0);
             objetivos[24] = new Objetivo(930,466,1010,544,966,504,0);
             objetivos[25] = new Objetivo(1012,386,1038,506,1026,446,0);
             objetivos[26] = new Objetivo(1156,456,1094,548,1126,506,0);

             objetivos[27] = new Objetivo(1266,536,1176,612,1216,578,0);
             objetivos[28] = new Objetivo(1348,630,1272,700,1302,666,0);
             objetivos[29] = new Objetivo(1426,728,1360,804,1394,764,0);
             objetivos[30] = new Objetivo(1502,760,1490,858,1496,816,0);
             objetivos[31] = new Objetivo(1612,728,1650,830,1632,782,0);
             objetivos[32] = new Objetivo(1702,692,1756,776,1730,732,0);
             objetivos[33] = new Objetivo(1768,624,1862,678,1812,638,0);
             objetivos[34] = new Objetivo(1754,542,1858,554,1808,542,1);
             objetivos[35] = new Objetivo(1742,478,1850,462,1796,468,1);
             objetivos[36] = new Objetivo(1738,404,1834,376,1786,386,1);
             objetivos[37] = new Objetivo(1724,376,1742,228,1738,298,1);
                  
             objetivos[38] = new Objetivo(1694,410,1638,312,1668,346,1);
             objetivos[39] = new Objetivo(1585,436,1610,312,1596,370,1);
             objetivos[40] = new Objetivo(1492,352,1554,258,1530,298,1);
             objetivos[41] = new Objetivo(1416,260,1456,162,1442,208,1);
             objetivos[42] = new Objetivo(1296,244,1308,142,1306,186,1);
             
             objetivos[43] = new Objetivo(1190,226,1182,124,1182,178,1);
             objetivos[44] = new Objetivo(1080,244,1072,140,1070,192,1);
             objetivos[45] = new Objetivo(956,232,957,130,962,176,1);
             objetivos[46] = new Objetivo(832,234,830,132,834,178,1);
              
        }
        
        //Establecer las posiciones de salida y los límites, en
        // función de la etapa.
        if (etapa==5){
                
                // Etapa 5 block. It has open fuera lines of 24 and 28 points, pared outlines whose
                // coordinates match the fuera lines point for point, and 36 objetivos, the fewest
                // of any stage.
                largo=2000;
                ancho=1200;
            
            //Ajustar la posibilidad de lluvia en el circuito.
            probLluvia=4;
            
            //Nombre del trazado.
            nombre = "6. USA";
            nombre_es = "6. USA";
            
            //Inicializar numero de Chapas.
            numChapas = nChapas;
            //Inicializar numero de Objetos.
            numObjetos = 20;
            casa = new Chapa[numChapas];
            fuera = new Chapa[numChapas];
            
            // The same player-count layouts as the other blocks.
            if (jugadores == 2){
                //Parrilla casa
                casa[1] = new Chapa(40,18,4,4);
                casa[0] = new Chapa(98,18,4,4);
                casa[2] = new Chapa(98,60,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,100,4,4);
                fuera[0] = new Chapa(98,100,4,4);
                fuera[2] = new Chapa(98,142,4,4);
            } 
            if (jugadores == 3){
                casa2 = new Chapa[numChapas]; 
                //Parrilla casa
                casa[1] = new Chapa(40,45,4,4);
                casa[0] = new Chapa(98,43,4,4);
                casa[2] = new Chapa(156,40,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,85,4,4);
                fuera[0] = new Chapa(98,83,4,4);
                fuera[2] = new Chapa(156,80,4,4);
                //Parrilla casa2
                casa2[1] = new Chapa(40,135,4,4);
                casa2[0] = new Chapa(98,138,4,4);
                casa2[2] = new Chapa(156,140,4,4);
            }
            if (jugadores >= 4){
                casa2 = new Chapa[numChapas]; 
                fuera2 = new Chapa[numChapas]; 
                fuera3 = new Chapa[numChapas]; 
                casa[0] = new Chapa(50,100,20,20);
                fuera[0] = new Chapa(50,100,20,20);
                casa2[0] = new Chapa(50,100,20,20);
                fuera2[0] = new Chapa(50,100,20,20);     
                fuera3[0] = new Chapa(50,100,20,20); 
                if (nChapas >= 2){
                    casa[1] = new Chapa(50,100,20,20);
                    fuera[1] = new Chapa(50,100,20,20);
                    casa2[1] = new Chapa(50,100,20,20);
                    fuera2[1] = new Chapa(50,100,20,20);
                    fuera3[1] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 3){
                    casa[2] = new Chapa(50,100,20,20);
                    fuera[2] = new Chapa(50,100,20,20);
                    casa2[2] = new Chapa(50,100,20,20);
                    fuera2[2] = new Chapa(50,100,20,20);
                    fuera3[2] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 4){
                    casa[3] = new Chapa(50,100,20,20);
                    fuera[3] = new Chapa(50,100,20,20);
                    casa2[3] = new Chapa(50,100,20,20);
                    fuera2[3] = new Chapa(50,100,20,20);
                    fuera3[3] = new Chapa(50,100,20,20);
                }                
            }  
            
            //Rellenar parrillas de salida.
            posicionSalida[0] = new Chapa(244,569,1,1); 
            // This grid runs diagonally rather than horizontally. Both columns lose y as the index
            // rises (569, 524, 521, ... 334), and x shifts between about 156 and 272.
            posicionSalida[1] = new Chapa(272,524,1,1);
            posicionSalida[2] = new Chapa(222,521,1,1);
            posicionSalida[3] = new Chapa(250,475,1,1);
            posicionSalida[4] = new Chapa(197,468,1,1);
            posicionSalida[5] = new Chapa(224,425,1,1);
            posicionSalida[6] = new Chapa(174,424,1,1);
            posicionSalida[7] = new Chapa(206,383,1,1);
            posicionSalida[8] = new Chapa(156,380,1,1);
            posicionSalida[9] = new Chapa(183,334,1,1);
            
            //Puertos del trazado.
            numPuertos = 0;
        
            // Zero-length, as in every block.
            puertos = new Linea[numPuertos];
           
            //Volantes (curvas) del trazado.
            numVolantes = 0;
        
            volantes = new Linea[numVolantes];
            
            //Meta.
           meta = new Linea(240,645,250,300);
           
           //ESTRELLAS
            estrella1 = new Punto(1838,50);
            estrella2 = new Punto(1752,258);
            
            //Limites del circuito. FUERAS.
            numIzq = 24;
            // Twenty-four points. The same 24 coordinates are repeated below for paredesIzq.
            fuerasIzq = new Punto[numIzq];
                      
            fuerasIzq[0] = new Punto(304,322);
            fuerasIzq[1] = new Punto(451,679);
            fuerasIzq[2] = new Punto(550,819);
            fuerasIzq[3] = new Punto(652,667);
            fuerasIzq[4] = new Punto(843,592);
            fuerasIzq[5] = new Punto(1038,583);
            fuerasIzq[6] = new Punto(1168,649);
            fuerasIzq[7] = new Punto(1254,733);
            fuerasIzq[8] = new Punto(1303,723);
            fuerasIzq[9] = new Punto(1308,535);
            fuerasIzq[10] = new Punto(1446,400);
            fuerasIzq[11] = new Punto(1623,394);
            fuerasIzq[12] = new Punto(1671,298);
            fuerasIzq[13] = new Punto(1308,379);
            fuerasIzq[14] = new Punto(928,360);
            fuerasIzq[15] = new Punto(942,420);
            fuerasIzq[16] = new Punto(922,489);
            fuerasIzq[17] = new Punto(723,622);
            fuerasIzq[18] = new Punto(645,628);
            fuerasIzq[19] = new Punto(493,585);
            fuerasIzq[20] = new Punto(427,522);
            fuerasIzq[21] = new Punto(391,421);
            fuerasIzq[22] = new Punto(394,279);
            fuerasIzq[23] = new Punto(333,270);

            numDer = 28;
            // Twenty-eight points, open from (51,309) to (192,69). paredesDer repeats these
            // coordinates.
            fuerasDer = new Punto[numDer];
            fuerasDer[0] = new Punto(51,309);
            
            fuerasDer[1] = new Punto(258,802);
            fuerasDer[2] = new Punto(409,1027);
            fuerasDer[3] = new Punto(616,1147);
            fuerasDer[4] = new Punto(706,1137);
            
            fuerasDer[5] = new Punto(748,894);
            fuerasDer[6] = new Punto(799,844);
            fuerasDer[7] = new Punto(967,802);


            fuerasDer[8] = new Punto(1240,942);
            fuerasDer[9] = new Punto(1369,941);

            
            fuerasDer[10] = new Punto(1482,814);
            fuerasDer[11] = new Punto(1513,709);
            fuerasDer[12] = new Punto(1515,586);
            fuerasDer[13] = new Punto(1705,585);
            fuerasDer[14] = new Punto(1768,535);
            
            fuerasDer[15] = new Punto(1969,99);
            fuerasDer[16] = new Punto(1933,28);
            fuerasDer[17] = new Punto(1284,156);
            fuerasDer[18] = new Punto(748,115);
 
            fuerasDer[19] = new Punto(688,150);
            fuerasDer[20] = new Punto(661,228);
            fuerasDer[21] = new Punto(733,391);
            fuerasDer[22] = new Punto(660,430);
            fuerasDer[23] = new Punto(609,406);
            fuerasDer[24] = new Punto(616,156);
            fuerasDer[25] = new Punto(562,79);
            fuerasDer[26] = new Punto(276,30);
            fuerasDer[27] = new Punto(192,69);

            //Limites REALES del circuito. PAREDES.
            numParedesIzq = 24;
            // Every entry equals the fuerasIzq entry of the same index. They are still new Punto
            // objects, so the two scaling loops scale each object once rather than scaling a
            // shared point twice.
            paredesIzq = new Punto[numParedesIzq];
            
            paredesIzq[0] = new Punto(304,322);
            paredesIzq[1] = new Punto(451,679);
            paredesIzq[2] = new Punto(550,819);
            paredesIzq[3] = new Punto(652,667);
            paredesIzq[4] = new Punto(843,592);
            paredesIzq[5] = new Punto(1038,583);
            paredesIzq[6] = new Punto(1168,649);
            paredesIzq[7] = new Punto(1254,733);
            paredesIzq[8] = new Punto(1303,723);
            paredesIzq[9] = new Punto(1308,535);
            paredesIzq[10] = new Punto(1446,400);
            paredesIzq[11] = new Punto(1623,394);
            paredesIzq[12] = new Punto(1671,298);
            paredesIzq[13] = new Punto(1308,379);
            paredesIzq[14] = new Punto(928,360);
            paredesIzq[15] = new Punto(942,420);
            paredesIzq[16] = new Punto(922,489);
            paredesIzq[17] = new Punto(723,622);
            paredesIzq[18] = new Punto(645,628);
            paredesIzq[19] = new Punto(493,585);
            paredesIzq[20] = new Punto(427,522);
            paredesIzq[21] = new Punto(391,421);
            paredesIzq[22] = new Punto(394,279);
            paredesIzq[23] = new Punto(333,270);
            
            //Paredes derecha.

            
            numParedesDer = 28;
            // Coordinates match fuerasDer point for point, again in separate Punto objects.
            paredesDer = new Punto[numParedesDer];
            
            paredesDer[0] = new Punto(51,309);
            paredesDer[1] = new Punto(258,802);
            paredesDer[2] = new Punto(409,1027);
            paredesDer[3] = new Punto(616,1147);
            paredesDer[4] = new Punto(706,1137);
            paredesDer[5] = new Punto(748,894);
            paredesDer[6] = new Punto(799,844);
            paredesDer[7] = new Punto(967,802);
            paredesDer[8] = new Punto(1240,942);
            paredesDer[9] = new Punto(1369,941);

            
            paredesDer[10] = new Punto(1482,814);
            paredesDer[11] = new Punto(1513,709);
            paredesDer[12] = new Punto(1515,586);
            paredesDer[13] = new Punto(1705,585);
            paredesDer[14] = new Punto(1768,535);
            paredesDer[15] = new Punto(1969,99);
            paredesDer[16] = new Punto(1933,28);
            paredesDer[17] = new Punto(1284,156);
            paredesDer[18] = new Punto(748,115);
            paredesDer[19] = new Punto(688,150);
            paredesDer[20] = new Punto(661,228);
            paredesDer[21] = new Punto(733,391);
            paredesDer[22] = new Punto(660,430);
            paredesDer[23] = new Punto(609,406);
            paredesDer[24] = new Punto(616,156);
            paredesDer[25] = new Punto(562,79);
            paredesDer[26] = new Punto(276,30);
            paredesDer[27] = new Punto(192,69);
            
            
            // Thirty-six objetivos, giving 35 zonas, with zonas filled from index 0 to 34.
            numObjetivos = 36;
             objetivos = new Objetivo[numObjetivos];
             
             // Unlike the other stages, the trailing integers here reach ±10. They are 10 for
             // indices 0–3 and 15–20, -10 for 4–6 and 21–24, -5 for 7–8 and 25–26, 5 for 13–14,
             // and 0 for 9–12 and 27–35.
             objetivos[0] = new Objetivo(429,694,301,768,364,732,10);
             objetivos[1] = new Objetivo(483,778,363,870,426,829,10);
             objetivos[2] = new Objetivo(534,847,478,988,504,919,10);
             objetivos[3] = new Objetivo(571,868,670,1044,619,957,10);
             objetivos[4] = new Objetivo(627,763,732,855,673,805,-10);
             objetivos[5] = new Objetivo(729,669,798,783,763,724,-10);
             objetivos[6] = new Objetivo(849,627,868,759,861,693,-10);
             objetivos[7] = new Objetivo(988,612,967,744,982,681,-5);

             objetivos[8] = new Objetivo(1120,652,1056,786,1087,721,-5);
             objetivos[9] = new Objetivo(1221,739,1165,864,1191,805,0);
             objetivos[10] = new Objetivo(1291,757,1308,894,1305,826,0);
             objetivos[11] = new Objetivo(1330,705,1456,790,1390,750,0);

             objetivos[12] = new Objetivo(1347,597,1486,631,1416,615,0);
             objetivos[13] = new Objetivo(1389,472,1498,576,1446,528,5);
             objetivos[14] = new Objetivo(1546,418,1555,556,1551,489,5);
             objetivos[15] = new Objetivo(1638,406,1708,535,1671,468,10);

             objetivos[16] = new Objetivo(1677,340,1804,370,1743,354,10);
             objetivos[17] = new Objetivo(1693,294,1869,238,1786,258,10);
             objetivos[18] = new Objetivo(1677,267,1770,109,1734,193,10);
             objetivos[19] = new Objetivo(1537,306,1536,166,1540,238,10);

             objetivos[20] = new Objetivo(1389,337,1383,201,1380,268,10);
             objetivos[21] = new Objetivo(1203,343,1212,192,1210,262,-10);
             objetivos[22] = new Objetivo(1033,316,1048,184,1042,244,-10);
             objetivos[23] = new Objetivo(918,321,895,169,903,240,-10);
             
             objetivos[24] = new Objetivo(882,331,715,219,798,268,-10);
             objetivos[25] = new Objetivo(907,426,754,381,826,403,-5);
             objetivos[26] = new Objetivo(745,573,691,436,717,505,-5);
             objetivos[27] = new Objetivo(544,565,619,436,585,498,0);
             
             objetivos[28] = new Objetivo(436,400,585,396,510,390,0);
             objetivos[29] = new Objetivo(442,259,585,268,522,273,0);
             objetivos[30] = new Objetivo(445,232,565,130,505,183,0);

             objetivos[31] = new Objetivo(372,216,384,88,385,151,0);
             objetivos[32] = new Objetivo(309,237,189,151,249,193,0);
             objetivos[33] = new Objetivo(261,321,99,330,172,315,0);
             objetivos[34] = new Objetivo(300,417,151,478,229,442,0);
             objetivos[35] = new Objetivo(354,537,216,598,286,565,0);

        }
        
        //Establecer las posiciones de salida y los límites, en
        // función de la etapa.
        if (etapa==6){
                
                // Etapa 6 block. It has open fuera lines of 16 and 13 points, pared outlines of 29
                // and 22 points, and 46 objetivos. Its probLluvia of 1 is the lowest of the nine
                // stages.
                largo=2000;
                ancho=1200;
            
            //Ajustar la posibilidad de lluvia en el circuito.
            probLluvia=1;
            
            //Nombre del trazado.
            nombre = "7. ARAB NIGHT";
            // The two name fields differ here: "7. ARAB NIGHT" and "7. NOCHE ÁRABE".
            nombre_es = "7. NOCHE ÁRABE";
            
            //Inicializar numero de Chapas.
            numChapas = nChapas;
            //Inicializar numero de Objetos.
            numObjetos = 20;
            casa = new Chapa[numChapas];
            fuera = new Chapa[numChapas];
            
            // The same player-count layouts as the other blocks.
            if (jugadores == 2){
                //Parrilla casa
                casa[1] = new Chapa(40,18,4,4);
                casa[0] = new Chapa(98,18,4,4);
                casa[2] = new Chapa(98,60,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,100,4,4);
                fuera[0] = new Chapa(98,100,4,4);
                fuera[2] = new Chapa(98,142,4,4);
            } 
            if (jugadores == 3){
                casa2 = new Chapa[numChapas]; 
                //Parrilla casa
                casa[1] = new Chapa(40,45,4,4);
                casa[0] = new Chapa(98,43,4,4);
                casa[2] = new Chapa(156,40,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,85,4,4);
                fuera[0] = new Chapa(98,83,4,4);
                fuera[2] = new Chapa(156,80,4,4);
                //Parrilla casa2
                casa2[1] = new Chapa(40,135,4,4);
                casa2[0] = new Chapa(98,138,4,4);
                casa2[2] = new Chapa(156,140,4,4);
            }
            if (jugadores >= 4){
                casa2 = new Chapa[numChapas]; 
                fuera2 = new Chapa[numChapas]; 
                fuera3 = new Chapa[numChapas]; 
                casa[0] = new Chapa(50,100,20,20);
                fuera[0] = new Chapa(50,100,20,20);
                casa2[0] = new Chapa(50,100,20,20);
                fuera2[0] = new Chapa(50,100,20,20);     
                fuera3[0] = new Chapa(50,100,20,20); 
                if (nChapas >= 2){
                    casa[1] = new Chapa(50,100,20,20);
                    fuera[1] = new Chapa(50,100,20,20);
                    casa2[1] = new Chapa(50,100,20,20);
                    fuera2[1] = new Chapa(50,100,20,20);
                    fuera3[1] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 3){
                    casa[2] = new Chapa(50,100,20,20);
                    fuera[2] = new Chapa(50,100,20,20);
                    casa2[2] = new Chapa(50,100,20,20);
                    fuera2[2] = new Chapa(50,100,20,20);
                    fuera3[2] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 4){
                    casa[3] = new Chapa(50,100,20,20);
                    fuera[3] = new Chapa(50,100,20,20);
                    casa2[3] = new Chapa(50,100,20,20);
                    fuera2[3] = new Chapa(50,100,20,20);
                    fuera3[3] = new Chapa(50,100,20,20);
                }                
            }  
            
            //Rellenar parrillas de salida.
            posicionSalida[0] = new Chapa(676,1022,1,1); 
            // Rows sit at y 1022 and 1072, with x from 676 to 920 in steps of 25 to 29.
            posicionSalida[1] = new Chapa(701,1072,1,1);
            posicionSalida[2] = new Chapa(730,1022,1,1);
            posicionSalida[3] = new Chapa(755,1072,1,1);
            posicionSalida[4] = new Chapa(784,1022,1,1);
            posicionSalida[5] = new Chapa(810,1072,1,1);
            posicionSalida[6] = new Chapa(838,1022,1,1);
            posicionSalida[7] = new Chapa(865,1072,1,1);
            posicionSalida[8] = new Chapa(892,1022,1,1);
            posicionSalida[9] = new Chapa(920,1072,1,1);
            
            //Puertos del trazado.
            numPuertos = 0;
        
            // Zero-length, as in every block.
            puertos = new Linea[numPuertos];
           
            //Volantes (curvas) del trazado.
            numVolantes = 0;
        
            volantes = new Linea[numVolantes];
            
            //Meta.
           meta = new Linea(342,1000,300,160);
           
           //ESTRELLAS
            estrella1 = new Punto(1838,50);
            estrella2 = new Punto(1752,258);
            
            //Limites del circuito. FUERAS.
            numIzq = 16;
            // Sixteen points, open from (1850,1146) to (1780,700).
            fuerasIzq = new Punto[numIzq];
                      
            fuerasIzq[0] = new Punto(1850,1146);
            fuerasIzq[1] = new Punto(246,1152);
            fuerasIzq[2] = new Punto(110,1038);
            fuerasIzq[3] = new Punto(109,918);
            fuerasIzq[4] = new Punto(220,740);
            fuerasIzq[5] = new Punto(72,548);
            fuerasIzq[6] = new Punto(88,112);
            fuerasIzq[7] = new Punto(546,100);
            fuerasIzq[8] = new Punto(590,308);

            fuerasIzq[9] = new Punto(808,152);
            fuerasIzq[10] = new Punto(1024,418);
            fuerasIzq[11] = new Punto(924,690);
            fuerasIzq[12] = new Punto(1236,352);
            fuerasIzq[13] = new Punto(1512,166);
            fuerasIzq[14] = new Punto(1894,382);
            fuerasIzq[15] = new Punto(1780,700);

            numDer = 13;
            // Thirteen points, the shortest fuera line of any stage, open from (1666,996) to
            // (1600,694).
            fuerasDer = new Punto[numDer];
            fuerasDer[0] = new Punto(1666,996);
            fuerasDer[1] = new Punto(264,982);
            fuerasDer[2] = new Punto(392,726);
            fuerasDer[3] = new Punto(230,484);
            fuerasDer[4] = new Punto(244,286);
            fuerasDer[5] = new Punto(402,266);
            fuerasDer[6] = new Punto(436,566);
            fuerasDer[7] = new Punto(786,366);
            fuerasDer[8] = new Punto(698,880);

            fuerasDer[9] = new Punto(1060,872);
            fuerasDer[10] = new Punto(1510,356);
            fuerasDer[11] = new Punto(1706,456);
            fuerasDer[12] = new Punto(1600,694);
            
            //Limites REALES del circuito. PAREDES.
            numParedesIzq = 29;
            // Twenty-nine points, from (1866,1186) to (1920,1116); the outline is not closed by a
            // repeated point.
            paredesIzq = new Punto[numParedesIzq];
            
            paredesIzq[0] = new Punto(1866,1186);
            paredesIzq[1] = new Punto(232,1172);
            paredesIzq[2] = new Punto(126,1108);
            paredesIzq[3] = new Punto(70,1008);
            paredesIzq[4] = new Punto(100,892);
            paredesIzq[5] = new Punto(194,740);
            paredesIzq[6] = new Punto(46,554);
            paredesIzq[7] = new Punto(58,136);
            paredesIzq[8] = new Punto(112,82);
            paredesIzq[9] = new Punto(520,78);
            paredesIzq[10] = new Punto(576,132);
            paredesIzq[11] = new Punto(588,284);
            paredesIzq[12] = new Punto(722,164);
            paredesIzq[13] = new Punto(786,158);
            paredesIzq[14] = new Punto(898,206);
            paredesIzq[15] = new Punto(998,344);
            paredesIzq[16] = new Punto(1030,458);
            paredesIzq[17] = new Punto(994,574);
            paredesIzq[18] = new Punto(918,690);
            paredesIzq[19] = new Punto(1028,622);
            paredesIzq[20] = new Punto(1186,432);
            paredesIzq[21] = new Punto(1236,322);
            paredesIzq[22] = new Punto(1464,154);
            paredesIzq[23] = new Punto(1530,150);
            paredesIzq[24] = new Punto(1836,316);
            paredesIzq[25] = new Punto(1896,410);
            paredesIzq[26] = new Punto(1894,480);
            paredesIzq[27] = new Punto(1790,698);
            paredesIzq[28] = new Punto(1920,1116);
            
            //Paredes derecha.

            
            numParedesDer = 22;
            // Twenty-two points, from (1648,978) to (1670,952).
            paredesDer = new Punto[numParedesDer];
            
            paredesDer[0] = new Punto(1648,978);
            paredesDer[1] = new Punto(292,968);
            paredesDer[2] = new Punto(422,732);
            paredesDer[3] = new Punto(244,482);
            paredesDer[4] = new Punto(250,288);
            paredesDer[5] = new Punto(390,278);
            paredesDer[6] = new Punto(398,526);
            paredesDer[7] = new Punto(436,576);
            paredesDer[8] = new Punto(494,574);
            
            paredesDer[9] = new Punto(644,506);
            paredesDer[10] = new Punto(784,378);
            paredesDer[11] = new Punto(832,462);
            paredesDer[12] = new Punto(662,708);
            paredesDer[13] = new Punto(648,890);
            paredesDer[14] = new Punto(682,926);
            paredesDer[15] = new Punto(824,946);
            paredesDer[16] = new Punto(1078,892);
            paredesDer[17] = new Punto(1512,366);
            paredesDer[18] = new Punto(1676,452);
            paredesDer[19] = new Punto(1586,678);
            paredesDer[20] = new Punto(1596,740);
            paredesDer[21] = new Punto(1670,952);
             
             // Forty-six objetivos, giving 45 zonas. Every trailing integer in this block is 0.
             numObjetivos = 46;
             objetivos = new Objetivo[numObjetivos];
                          
             objetivos[0] = new Objetivo(594,1136,586,1022,588,1084,0);
             objetivos[1] = new Objetivo(392,1140,396,1016,402,1080,0);
             objetivos[2] = new Objetivo(226,1132,280,1008,256,1068,0);
             objetivos[3] = new Objetivo(110,1014,244,994,182,1004,0);
             objetivos[4] = new Objetivo(166,854,274,898,222,874,0);
             
             objetivos[5] = new Objetivo(223,756,346,800,282,774,0);
             objetivos[6] = new Objetivo(224,708,326,648,278,684,0);
             objetivos[7] = new Objetivo(144,612,252,558,198,584,0);
             objetivos[8] = new Objetivo(98,460,206,458,154,458,0);
             objetivos[9] = new Objetivo(88,328,210,348,152,336,0);
             objetivos[10] = new Objetivo(110,188,214,276,160,229,0);
             objetivos[11] = new Objetivo(260,134,284,252,274,194,0);
             objetivos[12] = new Objetivo(382,128,362,242,378,186,0);
             objetivos[13] = new Objetivo(530,140,428,256,478,204,0);
             objetivos[14] = new Objetivo(546,302,436,334,492,318,0);

             objetivos[15] = new Objetivo(554,356,460,480,510,414,0);
             objetivos[16] = new Objetivo(610,326,624,460,608,398,0);
             objetivos[17] = new Objetivo(678,252,734,370,702,314,0);
             objetivos[18] = new Objetivo(786,200,787,334,798,270,0);
             objetivos[19] = new Objetivo(930,316,842,392,888,358,0);
             objetivos[20] = new Objetivo(986,494,862,480,922,482,0);
             objetivos[21] = new Objetivo(914,618,814,562,868,588,0);
             objetivos[22] = new Objetivo(874,690,746,676,812,674,0);

             objetivos[23] = new Objetivo(862,750,748,824,810,782,0);
             objetivos[24] = new Objetivo(928,730,948,858,942,796,0);
             objetivos[25] = new Objetivo(1008,676,1074,778,1042,724,0);
             objetivos[26] = new Objetivo(1088,594,1178,686,1132,638,0);
             objetivos[27] = new Objetivo(1172,512,1270,578,1220,548,0);
             objetivos[28] = new Objetivo(1242,382,1336,466,1290,422,0);
             
             objetivos[29] = new Objetivo(1378,268,1430,368,1400,326,0);
             objetivos[30] = new Objetivo(1504,188,1505,322,1503,258,0);
             objetivos[31] = new Objetivo(1642,258,1602,374,1618,316,0);
             objetivos[32] = new Objetivo(1738,308,1686,420,1710,368,0);
             objetivos[33] = new Objetivo(1852,412,1718,452,1786,428,0);
             objetivos[34] = new Objetivo(1798,580,1694,554,1748,564,0);

             objetivos[35] = new Objetivo(1748,690,1636,676,1690,670,0);
             objetivos[36] = new Objetivo(1766,768,1664,796,1714,782,0);
             objetivos[37] = new Objetivo(1808,876,1686,890,1752,886,0);
             objetivos[38] = new Objetivo(1828,1008,1698,972,1678,994,0);
             objetivos[39] = new Objetivo(1656,1026,1730,1118,1694,1076,0);
             objetivos[40] = new Objetivo(1542,1142,1534,1022,1548,1082,0);
             objetivos[41] = new Objetivo(1384,1130,1382,1014,1390,1090,0);
             objetivos[42] = new Objetivo(1252,1150,1256,1020,1266,1084,0);
             objetivos[43] = new Objetivo(1076,1134,1072,1024,1078,1076,0);
             objetivos[44] = new Objetivo(914,1126,920,1022,918,1077,0);
             objetivos[45] = new Objetivo(746,1144,756,1010,755,1080,0);
              
        }
        
        //Establecer las posiciones de salida y los límites, en
        // función de la etapa.
        if (etapa==7){
                
                // Etapa 7 block. Its 17-point fuerasIzq and 23-point fuerasDer are both closed. It
                // has pared outlines of 17 and 25 points and 45 objetivos.
                largo=2000;
                ancho=1200;
            
            //Ajustar la posibilidad de lluvia en el circuito.
            probLluvia=3;
            
            //Nombre del trazado.
            nombre = "8. GERMANY";
            // The two name fields differ here: "8. GERMANY" and "8. ALEMANIA".
            nombre_es = "8. ALEMANIA";
            
            //Inicializar numero de Chapas.
            numChapas = nChapas;
            //Inicializar numero de Objetos.
            numObjetos = 20;
            casa = new Chapa[numChapas];
            fuera = new Chapa[numChapas];
            
            // The same player-count layouts as the other blocks.
            if (jugadores == 2){
                //Parrilla casa
                casa[1] = new Chapa(40,18,4,4);
                casa[0] = new Chapa(98,18,4,4);
                casa[2] = new Chapa(98,60,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,100,4,4);
                fuera[0] = new Chapa(98,100,4,4);
                fuera[2] = new Chapa(98,142,4,4);
            } 
            if (jugadores == 3){
                casa2 = new Chapa[numChapas]; 
                //Parrilla casa
                casa[1] = new Chapa(40,45,4,4);
                casa[0] = new Chapa(98,43,4,4);
                casa[2] = new Chapa(156,40,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,85,4,4);
                fuera[0] = new Chapa(98,83,4,4);
                fuera[2] = new Chapa(156,80,4,4);
                //Parrilla casa2
                casa2[1] = new Chapa(40,135,4,4);
                casa2[0] = new Chapa(98,138,4,4);
                casa2[2] = new Chapa(156,140,4,4);
            }
            if (jugadores >= 4){
                casa2 = new Chapa[numChapas]; 
                fuera2 = new Chapa[numChapas]; 
                fuera3 = new Chapa[numChapas]; 
                casa[0] = new Chapa(50,100,20,20);
                fuera[0] = new Chapa(50,100,20,20);
                casa2[0] = new Chapa(50,100,20,20);
                fuera2[0] = new Chapa(50,100,20,20);     
                fuera3[0] = new Chapa(50,100,20,20); 
                if (nChapas >= 2){
                    casa[1] = new Chapa(50,100,20,20);
                    fuera[1] = new Chapa(50,100,20,20);
                    casa2[1] = new Chapa(50,100,20,20);
                    fuera2[1] = new Chapa(50,100,20,20);
                    fuera3[1] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 3){
                    casa[2] = new Chapa(50,100,20,20);
                    fuera[2] = new Chapa(50,100,20,20);
                    casa2[2] = new Chapa(50,100,20,20);
                    fuera2[2] = new Chapa(50,100,20,20);
                    fuera3[2] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 4){
                    casa[3] = new Chapa(50,100,20,20);
                    fuera[3] = new Chapa(50,100,20,20);
                    casa2[3] = new Chapa(50,100,20,20);
                    fuera2[3] = new Chapa(50,100,20,20);
                    fuera3[3] = new Chapa(50,100,20,20);
                }                
            }  
            
            //Rellenar parrillas de salida.
            posicionSalida[0] = new Chapa(758,646,1,1); 
            // Here x falls as the index rises, from 758 to 531, and the two rows are at roughly y
            // 615 to 711 and y 646 to 738. The grid is laid out slanting rather than level.
            posicionSalida[1] = new Chapa(713,615,1,1);
            posicionSalida[2] = new Chapa(712,668,1,1);
            posicionSalida[3] = new Chapa(669,639,1,1);
            posicionSalida[4] = new Chapa(666,692,1,1);
            posicionSalida[5] = new Chapa(621,664,1,1);
            posicionSalida[6] = new Chapa(622,718,1,1);
            posicionSalida[7] = new Chapa(575,689,1,1);
            posicionSalida[8] = new Chapa(575,738,1,1);
            posicionSalida[9] = new Chapa(531,711,1,1);
            
            //Puertos del trazado.
            numPuertos = 0;
        
            // Zero-length, as in every block.
            puertos = new Linea[numPuertos];
           
            //Volantes (curvas) del trazado.
            numVolantes = 0;
        
            volantes = new Linea[numVolantes];
            
            //Meta.
           meta = new Linea(801,508,160,150);
           
           //ESTRELLAS
            estrella1 = new Punto(1838,50);
            estrella2 = new Punto(1752,258);
            
            //Limites del circuito. FUERAS.
            numIzq = 17;
            // Seventeen points, closed by index 16 repeating index 0 at (234,796).
            fuerasIzq = new Punto[numIzq];
                      
            fuerasIzq[0] = new Punto(234,796);
            fuerasIzq[1] = new Punto(1310,308);
            fuerasIzq[2] = new Punto(1432,492);
            fuerasIzq[3] = new Punto(1396,700);
            fuerasIzq[4] = new Punto(1176,738);
            fuerasIzq[5] = new Punto(1250,890);
            fuerasIzq[6] = new Punto(1388,1020);
            fuerasIzq[7] = new Punto(1510,1018);
            fuerasIzq[8] = new Punto(1558,950);
            fuerasIzq[9] = new Punto(1480,836);
            fuerasIzq[10] = new Punto(1480,616);
            fuerasIzq[11] = new Punto(1520,470);
            fuerasIzq[12] = new Punto(1476,258);
            fuerasIzq[13] = new Punto(1302,242);
            fuerasIzq[14] = new Punto(720,486);
            fuerasIzq[15] = new Punto(376,316);
            fuerasIzq[16] = new Punto(234,796);

            numDer = 23;
            // Twenty-three points, closed by index 22 repeating index 0 at (126,1020).
            fuerasDer = new Punto[numDer];
            fuerasDer[0] = new Punto(126,1020);
            
            fuerasDer[1] = new Punto(1248,496);
            fuerasDer[2] = new Punto(1274,526);
            fuerasDer[3] = new Punto(1266,560);
            fuerasDer[4] = new Punto(1154,576);
            fuerasDer[5] = new Punto(1036,650);
            fuerasDer[6] = new Punto(1030,802);
            fuerasDer[7] = new Punto(1242,1134);


            fuerasDer[8] = new Punto(1400,1170);
            fuerasDer[9] = new Punto(1608,1154);

            
            fuerasDer[10] = new Punto(1734,928);
            fuerasDer[11] = new Punto(1642,810);
            fuerasDer[12] = new Punto(1638,630);
            fuerasDer[13] = new Punto(1686,482);
            fuerasDer[14] = new Punto(1646,220);
            
            fuerasDer[15] = new Punto(1502,76);
            fuerasDer[16] = new Punto(1288,80);
            fuerasDer[17] = new Punto(762,306);
            fuerasDer[18] = new Punto(328,120);
 
            fuerasDer[19] = new Punto(214,290);
            fuerasDer[20] = new Punto(82,680);
            fuerasDer[21] = new Punto(74,976);
            fuerasDer[22] = new Punto(126,1020);

            //Limites REALES del circuito. PAREDES.
            numParedesIzq = 17;
            // Seventeen points, closed by index 16 repeating index 0 at (244,786).
            paredesIzq = new Punto[numParedesIzq];
            
            paredesIzq[0] = new Punto(244,786);
            paredesIzq[1] = new Punto(1306,298);
            paredesIzq[2] = new Punto(1360,356);
            paredesIzq[3] = new Punto(1440,494);
            paredesIzq[4] = new Punto(1398,714);
            paredesIzq[5] = new Punto(1188,744);
            paredesIzq[6] = new Punto(1256,892);
            paredesIzq[7] = new Punto(1394,1010);
            paredesIzq[8] = new Punto(1506,1011);
            paredesIzq[9] = new Punto(1552,948);
            paredesIzq[10] = new Punto(1432,828);
            paredesIzq[11] = new Punto(1501,480);
            paredesIzq[12] = new Punto(1466,270);
            paredesIzq[13] = new Punto(1298,250);
            paredesIzq[14] = new Punto(718,510);
            paredesIzq[15] = new Punto(380,330);
            paredesIzq[16] = new Punto(244,786);
         
            //Paredes derecha.

            numParedesDer = 25;
            // Twenty-five points. The last three sit at y 1038 with x values 130 at index 0, then
            // 126 and 128 at the end.
            paredesDer = new Punto[numParedesDer];
            
            paredesDer[0] = new Punto(130,1038);
            
            paredesDer[1] = new Punto(1248,502);
            paredesDer[2] = new Punto(1268,526);
            paredesDer[3] = new Punto(1266,552);
            paredesDer[4] = new Punto(1198,554);
            paredesDer[5] = new Punto(1032,632);
            paredesDer[6] = new Punto(1011,738);
            paredesDer[7] = new Punto(1056,922);
            paredesDer[8] = new Punto(1170,1144);
            
            paredesDer[9] = new Punto(1372,1172);
            paredesDer[10] = new Punto(1642,1164);
            paredesDer[11] = new Punto(1754,930);
            paredesDer[12] = new Punto(1652,798);
            paredesDer[13] = new Punto(1642,684);
            paredesDer[14] = new Punto(1728,420);
            
            paredesDer[15] = new Punto(1622,110);
            paredesDer[16] = new Punto(1344,34);
            paredesDer[17] = new Punto(764,286);
            paredesDer[18] = new Punto(664,268);
            
            paredesDer[19] = new Punto(394,54);
            paredesDer[20] = new Punto(232,90);
            paredesDer[21] = new Punto(60,558);
            paredesDer[22] = new Punto(50,974);
            paredesDer[23] = new Punto(126,1038);
            paredesDer[24] = new Punto(128,1038);
             
             // Forty-five objetivos, giving 44 zonas, all with a trailing integer of 0.
             numObjetivos = 45;
             objetivos = new Objetivo[numObjetivos];
             
             objetivos[0] = new Objetivo(844,538,904,648,866,593,0);
             objetivos[1] = new Objetivo(936,489,997,606,956,546,0);
             objetivos[2] = new Objetivo(1018,448,1084,562,1044,506,0);
             objetivos[3] = new Objetivo(1103,406,1168,531,1140,462,0);
             objetivos[4] = new Objetivo(1216,352,1241,504,1233,416,0);
             
             objetivos[5] = new Objetivo(1363,391,1261,501,1323,447,0);
             objetivos[6] = new Objetivo(1407,576,1278,539,1346,548,0);
             objetivos[7] = new Objetivo(1289,707,1243,571,1274,638,0);
             objetivos[8] = new Objetivo(1181,736,1109,615,1152,674,0);
             objetivos[9] = new Objetivo(1177,772,1040,791,1102,765,0);
             objetivos[10] = new Objetivo(1229,867,1107,926,1164,890,0);
             objetivos[11] = new Objetivo(1289,950,1175,1037,1226,985,0);
             objetivos[12] = new Objetivo(1368,1017,1290,1130,1312,1076,0);
             objetivos[13] = new Objetivo(1449,1024,1442,1159,1438,1091,0);
             objetivos[14] = new Objetivo(1525,1013,1589,1129,1546,1074,0);
             objetivos[15] = new Objetivo(1560,949,1690,990,1626,988,0);
             objetivos[16] = new Objetivo(1524,887,1661,841,1605,871,0);
             objetivos[17] = new Objetivo(1472,748,1615,741,1544,752,0);
             objetivos[18] = new Objetivo(1489,608,1630,638,1562,631,0);
             objetivos[19] = new Objetivo(1530,481,1675,490,1601,493,0);

             objetivos[20] = new Objetivo(1524,358,1670,353,1601,365,0);
             objetivos[21] = new Objetivo(1480,258,1602,184,1556,223,0);
             objetivos[22] = new Objetivo(1405,227,1428,90,1432,149,0);
             objetivos[23] = new Objetivo(1307,234,1279,107,1302,171,0);
             objetivos[24] = new Objetivo(1219,270,1155,148,1191,202,0);
             objetivos[25] = new Objetivo(1116,312,1050,194,1091,252,0);

             objetivos[26] = new Objetivo(1012,357,942,245,982,294,0);
             objetivos[27] = new Objetivo(906,407,839,289,878,346,0);
             objetivos[28] = new Objetivo(763,451,759,317,769,383,0);
             objetivos[29] = new Objetivo(625,424,662,296,652,360,0);
             objetivos[30] = new Objetivo(496,363,556,242,533,309,0);
             objetivos[31] = new Objetivo(388,313,417,172,411,242,0);
             
             objetivos[32] = new Objetivo(374,322,273,218,323,253,0);
             objetivos[33] = new Objetivo(351,387,233,314,292,337,0);
             objetivos[34] = new Objetivo(319,479,190,427,257,441,0);
             objetivos[35] = new Objetivo(285,572,150,535,221,539,0);
             objetivos[36] = new Objetivo(252,668,115,636,186,639,0);
             objetivos[37] = new Objetivo(232,757,95,763,161,752,0);

             
             objetivos[38] = new Objetivo(230,794,81,901,155,839,0);
             objetivos[39] = new Objetivo(249,809,201,987,209,898,0);
             objetivos[40] = new Objetivo(329,769,362,907,336,842,0);
             objetivos[41] = new Objetivo(429,723,474,853,442,789,0);
             objetivos[42] = new Objetivo(519,678,573,808,536,742,0);
             objetivos[43] = new Objetivo(625,627,686,758,644,689,0);
             objetivos[44] = new Objetivo(713,589,769,717,732,653,0);
              
        }
        
        //Establecer las posiciones de salida y los límites, en
        // función de la etapa.
        if (etapa==8){
                
                // Etapa 8 block, the last. Its fuera lines of 29 and 25 points and its pared
                // outlines of 26 and 25 points are all closed by repeating the first point, and it
                // has 60 objetivos.
                largo=2000;
                ancho=1200;
            
            //Ajustar la posibilidad de lluvia en el circuito.
            probLluvia=3;
            
            //Nombre del trazado.
            nombre = "9. FRANCE";
            // Both name fields hold the same string for this stage.
            nombre_es = "9. FRANCE";
            
            //Inicializar numero de Chapas.
            numChapas = nChapas;
            //Inicializar numero de Objetos.
            numObjetos = 20;
            casa = new Chapa[numChapas];
            fuera = new Chapa[numChapas];
            
            // The same player-count layouts as the other blocks.
            if (jugadores == 2){
                //Parrilla casa
                casa[1] = new Chapa(40,18,4,4);
                casa[0] = new Chapa(98,18,4,4);
                casa[2] = new Chapa(98,60,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,100,4,4);
                fuera[0] = new Chapa(98,100,4,4);
                fuera[2] = new Chapa(98,142,4,4);
            } 
            if (jugadores == 3){
                casa2 = new Chapa[numChapas]; 
                //Parrilla casa
                casa[1] = new Chapa(40,45,4,4);
                casa[0] = new Chapa(98,43,4,4);
                casa[2] = new Chapa(156,40,4,4);
                //Parrilla fuera
                fuera[1] = new Chapa(40,85,4,4);
                fuera[0] = new Chapa(98,83,4,4);
                fuera[2] = new Chapa(156,80,4,4);
                //Parrilla casa2
                casa2[1] = new Chapa(40,135,4,4);
                casa2[0] = new Chapa(98,138,4,4);
                casa2[2] = new Chapa(156,140,4,4);
            }
            if (jugadores >= 4){
                casa2 = new Chapa[numChapas]; 
                fuera2 = new Chapa[numChapas]; 
                fuera3 = new Chapa[numChapas]; 
                casa[0] = new Chapa(50,100,20,20);
                fuera[0] = new Chapa(50,100,20,20);
                casa2[0] = new Chapa(50,100,20,20);
                fuera2[0] = new Chapa(50,100,20,20);     
                fuera3[0] = new Chapa(50,100,20,20); 
                if (nChapas >= 2){
                    casa[1] = new Chapa(50,100,20,20);
                    fuera[1] = new Chapa(50,100,20,20);
                    casa2[1] = new Chapa(50,100,20,20);
                    fuera2[1] = new Chapa(50,100,20,20);
                    fuera3[1] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 3){
                    casa[2] = new Chapa(50,100,20,20);
                    fuera[2] = new Chapa(50,100,20,20);
                    casa2[2] = new Chapa(50,100,20,20);
                    fuera2[2] = new Chapa(50,100,20,20);
                    fuera3[2] = new Chapa(50,100,20,20);
                }
                if (nChapas >= 4){
                    casa[3] = new Chapa(50,100,20,20);
                    fuera[3] = new Chapa(50,100,20,20);
                    casa2[3] = new Chapa(50,100,20,20);
                    fuera2[3] = new Chapa(50,100,20,20);
                    fuera3[3] = new Chapa(50,100,20,20);
                }                
            }  
            
            //Rellenar parrillas de salida.
            posicionSalida[0] = new Chapa(1473,1052,1,1); 
            // Rows sit at about y 1044 to 1053 and y 1089 to 1098, with x from 1473 to 1707.
            posicionSalida[1] = new Chapa(1499,1098,1,1);
            posicionSalida[2] = new Chapa(1524,1053,1,1);
            posicionSalida[3] = new Chapa(1555,1096,1,1);
            posicionSalida[4] = new Chapa(1574,1051,1,1);
            posicionSalida[5] = new Chapa(1606,1093,1,1);
            posicionSalida[6] = new Chapa(1626,1048,1,1);
            posicionSalida[7] = new Chapa(1656,1090,1,1);
            posicionSalida[8] = new Chapa(1677,1044,1,1);
            posicionSalida[9] = new Chapa(1707,1089,1,1);
            
            //Puertos del trazado.
            numPuertos = 0;
        
            // Zero-length, as in every block.
            puertos = new Linea[numPuertos];
           
            //Volantes (curvas) del trazado.
            numVolantes = 0;
        
            volantes = new Linea[numVolantes];
            
            //Meta.
           meta = new Linea(1200,1040,230,130);
           
           //ESTRELLAS
            estrella1 = new Punto(1838,50);
            estrella2 = new Punto(1752,258);
            
            //Limites del circuito. FUERAS.
            numIzq = 29;
            // Twenty-nine points, closed by index 28 repeating index 0 at (1248,390).
            fuerasIzq = new Punto[numIzq];
                      
            fuerasIzq[0] = new Punto(1248,390);
            
            fuerasIzq[1] = new Punto(1281,318);
            fuerasIzq[2] = new Punto(1368,270);
            fuerasIzq[3] = new Punto(1785,333);
            fuerasIzq[4] = new Punto(1770,516);
            
            fuerasIzq[5] = new Punto(1596,723);
            fuerasIzq[6] = new Punto(1612,772);
            fuerasIzq[7] = new Punto(1896,837);

            fuerasIzq[8] = new Punto(1844,1130);
            fuerasIzq[9] = new Punto(1112,1176);

            
            fuerasIzq[10] = new Punto(948,1146);
            fuerasIzq[11] = new Punto(880,1022);
            fuerasIzq[12] = new Punto(854,1038);
            fuerasIzq[13] = new Punto(652,1012);
            fuerasIzq[14] = new Punto(573,903);
                  
            fuerasIzq[15] = new Punto(279,834);
            fuerasIzq[16] = new Punto(123,678);
            fuerasIzq[17] = new Punto(246,432);
            fuerasIzq[18] = new Punto(375,417);
            fuerasIzq[19] = new Punto(573,480);
            
            fuerasIzq[20] = new Punto(777,618);
            fuerasIzq[21] = new Punto(861,633);
            fuerasIzq[22] = new Punto(901,594);
            fuerasIzq[23] = new Punto(831,516);
            fuerasIzq[24] = new Punto(615,420);

            fuerasIzq[25] = new Punto(381,318);
            fuerasIzq[26] = new Punto(498,87);
            fuerasIzq[27] = new Punto(954,204);
            fuerasIzq[28] = new Punto(1248,390);

            numDer = 25;
            // Twenty-five points, closed by index 24 repeating index 0 at (1746,1017).
            fuerasDer = new Punto[numDer];
            fuerasDer[0] = new Punto(1746,1017);
            
            fuerasDer[1] = new Punto(1023,1041);
            fuerasDer[2] = new Punto(966,901);
            fuerasDer[3] = new Punto(711,885);
            fuerasDer[4] = new Punto(639,780);
            
            fuerasDer[5] = new Punto(297,696);
            fuerasDer[6] = new Punto(258,645);
            fuerasDer[7] = new Punto(312,552);


            fuerasDer[8] = new Punto(495,582);
            fuerasDer[9] = new Punto(768,762);

            
            fuerasDer[10] = new Punto(966,756);
            fuerasDer[11] = new Punto(1026,528);
            fuerasDer[12] = new Punto(798,354);
            fuerasDer[13] = new Punto(528,261);
            fuerasDer[14] = new Punto(555,219);
            
            fuerasDer[15] = new Punto(930,336);
            fuerasDer[16] = new Punto(1248,522);
            fuerasDer[17] = new Punto(1353,459);
            fuerasDer[18] = new Punto(1380,396);
 
            fuerasDer[19] = new Punto(1668,429);
            fuerasDer[20] = new Punto(1467,711);
            fuerasDer[21] = new Punto(1497,825);
            fuerasDer[22] = new Punto(1641,921);
            fuerasDer[23] = new Punto(1761,927);

            fuerasDer[24] = new Punto(1746,1017);

            //Limites REALES del circuito. PAREDES.
           numParedesIzq = 26;
            // Twenty-six points, closed by index 25 repeating index 0 at (1959,1149).
            paredesIzq = new Punto[numParedesIzq];
            
            paredesIzq[0] = new Punto(1959,1149);
            
            paredesIzq[1] = new Punto(1318,1185);
            paredesIzq[2] = new Punto(892,1179);

            paredesIzq[3] = new Punto(574,1147);
            paredesIzq[4] = new Punto(546,1083);

            paredesIzq[5] = new Punto(567,919);
            paredesIzq[6] = new Punto(291,867);

            paredesIzq[7] = new Punto(91,736);
            paredesIzq[8] = new Punto(159,433);
            
            paredesIzq[9] = new Punto(330,382);
            paredesIzq[10] = new Punto(582,462);
            paredesIzq[11] = new Punto(847,624);
            paredesIzq[12] = new Punto(892,585);
            

            paredesIzq[13] = new Punto(714,477);
            paredesIzq[14] = new Punto(342,342);

            paredesIzq[15] = new Punto(457,37);
            paredesIzq[16] = new Punto(991,168);
            paredesIzq[17] = new Punto(1248,372);

            paredesIzq[18] = new Punto(1266,304);
            paredesIzq[19] = new Punto(1369,246);
            
            paredesIzq[20] = new Punto(1851,288);
            paredesIzq[21] = new Punto(1837,531);
            paredesIzq[22] = new Punto(1620,702);
            paredesIzq[23] = new Punto(1603,751);

            paredesIzq[24] = new Punto(1932,787);
            paredesIzq[25] = new Punto(1959,1149);
            
            //Paredes derecha.

            numParedesDer = 25;
            // Twenty-five points, closed by index 24 repeating index 0 at (1743,1011).
            paredesDer = new Punto[numParedesDer];
            
            paredesDer[0] = new Punto(1743,1011);
            
            paredesDer[1] = new Punto(1026,1029);
            paredesDer[2] = new Punto(982,888);
            paredesDer[3] = new Punto(722,878);
            paredesDer[4] = new Punto(689,792);
            
            paredesDer[5] = new Punto(322,698);
            paredesDer[6] = new Punto(269,647);
            paredesDer[7] = new Punto(318,560);


            paredesDer[8] = new Punto(494,590);
            paredesDer[9] = new Punto(738,776);
            paredesDer[10] = new Punto(977,799);
            
            paredesDer[11] = new Punto(1080,528);
            paredesDer[12] = new Punto(842,354);
            paredesDer[13] = new Punto(544,254);
            paredesDer[14] = new Punto(556,232);
            
            paredesDer[15] = new Punto(901,340);
            paredesDer[16] = new Punto(1216,540);
            paredesDer[17] = new Punto(1344,527);
 
            paredesDer[18] = new Punto(1380,407);
            paredesDer[19] = new Punto(1654,438);
            paredesDer[20] = new Punto(1422,722);
            paredesDer[21] = new Punto(1515,892);

            paredesDer[22] = new Punto(1631,936);
            paredesDer[23] = new Punto(1751,931);
            paredesDer[24] = new Punto(1743,1011);
             
             // Sixty objetivos, giving 59 zonas, all with a trailing integer of 0.
             numObjetivos = 60;
             objetivos = new Objetivo[numObjetivos];
             
             objetivos[0] = new Objetivo(1368,1155,1357,1054,1371,1103,0);
             objetivos[1] = new Objetivo(1288,1159,1280,1056,1290,1112,0);
             objetivos[2] = new Objetivo(1194,1168,1193,1063,1208,1113,0);
             objetivos[3] = new Objetivo(1091,1164,1092,1062,1097,1111,0);
             objetivos[4] = new Objetivo(954,1116,1022,1037,999,1078,0);
             objetivos[5] = new Objetivo(896,1038,979,941,948,992,0);
             
             objetivos[6] = new Objetivo(819,1011,834,905,840,951,0);
             objetivos[7] = new Objetivo(722,1006,734,902,734,951,0);
             objetivos[8] = new Objetivo(612,926,694,854,662,888,0);
             objetivos[9] = new Objetivo(534,871,563,770,556,820,0);
             objetivos[10] = new Objetivo(421,847,442,740,438,790,0);
             objetivos[11] = new Objetivo(303,824,344,722,331,772,0);

             objetivos[12] = new Objetivo(186,745,279,679,243,716,0);
             objetivos[13] = new Objetivo(152,606,264,626,208,621,0);
             objetivos[14] = new Objetivo(205,502,295,574,246,542,0);

             objetivos[15] = new Objetivo(288,444,320,551,295,495,0);
             objetivos[16] = new Objetivo(386,438,362,551,368,491,0);
             objetivos[17] = new Objetivo(476,459,438,566,439,508,0);
             objetivos[18] = new Objetivo(565,488,505,585,527,530,0);
             objetivos[19] = new Objetivo(638,536,578,632,594,580,0);
             objetivos[20] = new Objetivo(714,588,663,687,672,630,0);

             objetivos[21] = new Objetivo(787,627,740,732,752,669,0);
             objetivos[22] = new Objetivo(844,640,840,752,826,693,0);
             objetivos[23] = new Objetivo(882,629,955,720,918,683,0);
             objetivos[24] = new Objetivo(901,586,1013,589,957,596,0);
             objetivos[25] = new Objetivo(861,543,939,458,926,513,0);

             objetivos[26] = new Objetivo(792,486,864,402,835,445,0);
             objetivos[27] = new Objetivo(697,444,731,337,724,398,0);
             objetivos[28] = new Objetivo(578,404,617,298,604,352,0);
             objetivos[29] = new Objetivo(469,357,540,268,513,317,0);            
             objetivos[30] = new Objetivo(420,238,531,255,475,255,0);
             objetivos[31] = new Objetivo(466,140,551,220,504,184,0);

             objetivos[32] = new Objetivo(572,107,568,220,561,164,0);
             objetivos[33] = new Objetivo(662,132,620,238,632,183,0);
             objetivos[34] = new Objetivo(742,156,713,261,719,209,0);
             objetivos[35] = new Objetivo(821,178,792,283,797,232,0);
             objetivos[36] = new Objetivo(910,203,868,308,881,252,0);
             objetivos[37] = new Objetivo(1004,247,943,343,963,290,0);

             objetivos[38] = new Objetivo(1093,299,1029,391,1051,345,0);
             objetivos[39] = new Objetivo(1149,334,1096,431,1112,380,0);
             objetivos[40] = new Objetivo(1213,369,1176,479,1184,424,0);
             objetivos[41] = new Objetivo(1252,382,1276,496,1257,437,0);
             objetivos[42] = new Objetivo(1311,314,1370,407,1336,373,0);
             objetivos[43] = new Objetivo(1424,288,1412,394,1410,340,0);

             objetivos[44] = new Objetivo(1532,301,1519,408,1515,359,0);
             objetivos[45] = new Objetivo(1628,311,1613,419,1608,366,0);
             objetivos[46] = new Objetivo(1747,326,1663,429,1693,376,0);
             objetivos[47] = new Objetivo(1780,463,1674,453,1724,451,0);
             objetivos[48] = new Objetivo(1713,580,1625,522,1674,545,0);
             objetivos[49] = new Objetivo(1635,665,1557,593,1602,623,0);

             objetivos[50] = new Objetivo(1593,742,1479,734,1536,729,0);
             objetivos[51] = new Objetivo(1644,781,1549,877,1582,825,0);
             objetivos[52] = new Objetivo(1714,810,1669,913,1681,861,0);
             objetivos[53] = new Objetivo(1789,812,1758,920,1761,871,0);
             objetivos[54] = new Objetivo(1890,878,1769,925,1827,895,0);
             objetivos[55] = new Objetivo(1872,990,1762,972,1816,972,0);

             objetivos[56] = new Objetivo(1855,1094,1755,1012,1805,1043,0);
             objetivos[57] = new Objetivo(1726,1131,1707,1027,1723,1078,0);
             objetivos[58] = new Objetivo(1622,1142,1608,1036,1622,1088,0);
             objetivos[59] = new Objetivo(1519,1146,1511,1044,1523,1096,0);
           
        }

           //Adecuar el tamaño de los objetivos.
           for(int i=0;i<this.numObjetivos;i++){
                // The shared pass starts here and runs for whichever block matched. Objetivo
                // points are replaced rather than changed in place: each scaled pair goes into a
                // new Punto handed to the setter. The loop is bounded by numObjetivos, so every
                // index below it must already hold an Objetivo.
                Punto p = new Punto(Math.round(objetivos[i].getPunto1().getX()*factor),
                Math.round(objetivos[i].getPunto1().getY()*factor));
                objetivos[i].setPunto1(p);
                
                // punto2 is handled the same way. For example, a raw 901 becomes round(1126.25) =
                // 1126.
                Punto p1 = new Punto(Math.round(objetivos[i].getPunto2().getX()*factor),
                Math.round(objetivos[i].getPunto2().getY()*factor));
                objetivos[i].setPunto2(p1);
                
                // The centre point is scaled with the same factor, so the three points of each
                // objetivo stay in proportion to one another.
                Punto p2 = new Punto(Math.round(objetivos[i].getPuntoCentro().getX()*factor),
                Math.round(objetivos[i].getPuntoCentro().getY()*factor));
                objetivos[i].setPuntoCentro(p2);
           }
            //Adecuar el tamaño de las fueras.
            for (int i=0;i<this.numIzq;i++){
                // Fuera points are scaled in place through setX and setY. Each Punto is reached
                // exactly once because every slot above holds its own new object; if two slots
                // ever shared one Punto, it would be multiplied twice.
                fuerasIzq[i].setX(Math.round((fuerasIzq[i].getX()*factor)));
                fuerasIzq[i].setY(Math.round((fuerasIzq[i].getY()*factor)));
            }
            for (int i=0;i<this.numDer;i++){
                // Bounded by numDer, which each block sets equal to the fuerasDer length.
                fuerasDer[i].setX(Math.round((fuerasDer[i].getX()*factor)));
                fuerasDer[i].setY(Math.round((fuerasDer[i].getY()*factor)));
            }
            
            //Adecuar el tamaño de las paredes.
            for (int i=0;i<this.numParedesIzq;i++){
                // Scaled in place like the fuera points. In etapa 5 these coordinates equal
                // fuerasIzq, but they are distinct objects, so each is scaled once.
                paredesIzq[i].setX(Math.round((paredesIzq[i].getX()*factor)));
                paredesIzq[i].setY(Math.round((paredesIzq[i].getY()*factor)));
            }
            for (int i=0;i<this.numParedesDer;i++){
                // Bounded by numParedesDer, set by each block to the paredesDer length.
                paredesDer[i].setX(Math.round((paredesDer[i].getX()*factor)));
                paredesDer[i].setY(Math.round((paredesDer[i].getY()*factor)));
            }
            
            //ACTUALIZAR posiciones de salida.
            for (int i=0;i<10;i++){
                // The fixed bound of 10 matches the slots every block fills. Slots from 10 upward,
                // which exist when jugadores is 6 or more, are null and are skipped.
                posicionSalida[i].setX(Math.round((posicionSalida[i].getX()*factor)));
                posicionSalida[i].setY(Math.round((posicionSalida[i].getY()*factor)));
            }
            
            //actualizar Meta.
            meta.setX1(Math.round(((meta.getX1()*factor))));
            // All four meta values are multiplied, whatever each one holds. In etapa 0 the raw
            // (785,988,236,107) becomes (981,1235,295,134), since 785 × 1.25 = 981.25 and 107 ×
            // 1.25 = 133.75.
            meta.setY1(Math.round(((meta.getY1()*factor))));
            meta.setX2(Math.round(((meta.getX2()*factor))));
            meta.setY2(Math.round(((meta.getY2()*factor))));
            
            //actualizar Volantes(curvas).
            for (int i=0;i<this.numVolantes;i++){
                // Runs zero times for every current stage because numVolantes is 0.
                volantes[i].setX1(Math.round(((volantes[i].getX1()*factor))));
                volantes[i].setY1(Math.round(((volantes[i].getY1()*factor))));
                volantes[i].setX2(Math.round(((volantes[i].getX2()*factor))));
                volantes[i].setY2(Math.round(((volantes[i].getY2()*factor))));
            }
            
            //actualizar Puertos.
            for(int i=0;i<this.numPuertos;i++){
               // Runs zero times for every current stage because numPuertos is 0.
               puertos[i].setX1(Math.round(((puertos[i].getX1()*factor))));
               puertos[i].setY1(Math.round(((puertos[i].getY1()*factor))));
               puertos[i].setX2(Math.round(((puertos[i].getX2()*factor)))); 
               puertos[i].setY2(Math.round(((puertos[i].getY2()*factor))));
            }

        //Los datos de las zonas se hacen a partir de los objetivos.
        numZonas = this.numObjetivos - 1;
        // Built after the scaling pass, so every zona takes coordinates that are already scaled;
        // moving this above the pass would leave zonas in raw units. Across the nine stages,
        // numObjetivos ranges from 36 to 61, so numZonas ranges from 35 to 60.
        zonas = new Linea[numZonas];
        
        // Zone i-1 runs from punto1 of objetivo i-1 to punto2 of objetivo i, spanning the gap
        // between two consecutive targets. With 47 objetivos this runs i from 1 to 46.
        for (int i=1;i<numObjetivos;i++){
            // Each zona joins punto1 of the earlier objetivo to punto2 of the later one. For
            // example, etapa 1 has 44 objetivos, so zonas[42] joins objetivos[42] to
            // objetivos[43], and no entry links objetivos[43] back to objetivos[0].
            zonas[i-1] = new Linea(objetivos[i-1].getPunto1X(),objetivos[i-1].getPunto1Y(),
                                 objetivos[i].getPunto2X(),objetivos[i].getPunto2Y());
        }   
            
            //Crear estado para cada puerto, volante y meta.
         estadoPuertos = new int[numPuertos];
            // New Java int arrays are already zero-filled, so this loop only restates the starting
            // value 0; with numPuertos at 0 it does not run at all.
            for(int i=0;i<numPuertos;i++){
                estadoPuertos[i] = 0;
            }

            estadoVolantes = new int[numVolantes];
            // Same zero fill for volantes, and also empty in every current stage.
            for(int i=0;i<numVolantes;i++){
                estadoVolantes[i] = 0;
            }

            //Estado inicial de la meta.
            estadoMeta = 0;
            
    }
    
    /**
     * Returns the value the matched block chose, 1 to 8 across the nine stages, unless
     * setProbLluvia has replaced it.
     */
    public int getProbLluvia() {
        return probLluvia;
    }
    public void setProbLluvia(int probLluvia) {
        this.probLluvia = probLluvia;
    }
    /**
     * Always 20 after construction; no array in this class depends on it.
     */
    public int getNumObjetos() {
        return numObjetos;
    }
    public void setNumObjetos(int numObjetos) {
        this.numObjetos = numObjetos;
    }
    public int getNumParedesIzq() {
        return numParedesIzq;
    }
    /**
     * Changes only the count. paredesIzq keeps its length, so the count and the array can disagree
     * after this call.
     */
    public void setNumParedesIzq(int numParedesIzq) {
        this.numParedesIzq = numParedesIzq;
    }
    /**
     * Returns the internal array holding scaled points, not a copy, so changing a Punto through it
     * changes this stage's paredes.
     */
    public Punto[] getParedesIzq() {
        return paredesIzq;
    }
    /**
     * Replaces the reference only. Points supplied here are not multiplied by factor, and
     * numParedesIzq is not updated to match.
     */
    public void setParedesIzq(Punto[] paredesIzq) {
        this.paredesIzq = paredesIzq;
    }
    public int getNumParedesDer() {
        return numParedesDer;
    }
    public void setNumParedesDer(int numParedesDer) {
        this.numParedesDer = numParedesDer;
    }
    /**
     * Internal array of scaled points, shared with the caller.
     */
    public Punto[] getParedesDer() {
        return paredesDer;
    }
    /**
     * As with setParedesIzq, this performs no scaling and does not touch numParedesDer.
     */
    public void setParedesDer(Punto[] paredesDer) {
        this.paredesDer = paredesDer;
    }
    /**
     * p must be between 0 and max(jugadores*2, 10) - 1. Only indices 0 to 9 hold Chapa objects, so
     * p of 10 or more returns null. The stored, scaled Chapa itself is returned.
     */
    public Chapa getPosicionSalida(int p) {
        return posicionSalida[p];
    }
    /**
     * Returns the live status array, which has length numPuertos as it was at construction, 0 for
     * every current stage.
     */
    public int[] getEstadoPuertos(){
        return this.estadoPuertos;
    }
    /**
     * Writes one slot without any check of its own. With the current stage data the array has
     * length 0, so any rango raises ArrayIndexOutOfBoundsException.
     */
    public void setEstadoPuertos(int rango,int valor){
        this.estadoPuertos[rango] = valor;
    }
    /**
     * Live status array, empty for every current stage.
     */
    public int[] getEstadoVolantes(){
        return this.estadoVolantes;
    }
    /**
     * Same indexing rule as setEstadoPuertos: rango must be below the estadoVolantes length, which
     * is 0 for every current stage.
     */
    public void setEstadoVolantes(int rango,int valor){
        this.estadoVolantes[rango] = valor;
    }
    public int getEstadoMeta(){
        return this.estadoMeta;
    }
    /**
     * Stores any int with no range check; the constructor resets it to 0 only at creation.
     */
    public void setEstadoMeta(int valor){
        this.estadoMeta = valor;
    }
    /**
     * 2000 for every stage, in raw units; not scaled with the coordinate data.
     */
    public int getLargo() {
        return largo;
    }
    public void setLargo(int largo) {
        this.largo = largo;
    }
    /**
     * 1200 for every stage once a block has run, in raw units.
     */
    public int getAncho() {
        return ancho;
    }
    public void setAncho(int ancho) {
        this.ancho = ancho;
    }
    public int getEtapa() {
        return etapa;
    }
    /**
     * Only stores the number. The geometry stays that of the etapa passed to the constructor,
     * because only the constructor loads stage data.
     */
    public void setEtapa(int etapa) {
        this.etapa = etapa;
    }
    /**
     * Name string with the stage number first, for example "2. SPAIN".
     */
    public String getNombre() {
        return nombre;
    }
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    /**
     * Second name string. It matches getNombre for some stages and differs for others, such as "2.
     * ESPAÑA".
     */
    public String getNombre_es() {
        return nombre_es;
    }
    public void setNombre_es(String nombre_es) {
        this.nombre_es = nombre_es;
    }
    
    /**
     * Equals the nChapas given to the constructor, which is also the length of casa and fuera.
     */
    public int getNumChapas() {
        return numChapas;
    }
    /**
     * Changes only the count, not the lengths of the piece arrays.
     */
    public void setNumChapas(int numChapas) {
        this.numChapas = numChapas;
    }
    /**
     * Returns the internal array; slots the player-count layout left unassigned are null.
     */
    public Chapa[] getCasa() {
        return casa;
    }
    /**
     * Moves an existing piece. casa[jug] must already hold a Chapa, which depends on jugadores and
     * nChapas at construction. The values are stored as given, without factor.
     */
    public void setCasa(int jug,float valorX,float valorY) {
        this.casa[jug].setX(valorX);
        this.casa[jug].setY(valorY);
    }
    public Chapa[] getFuera() {
        return fuera;
    }
    /**
     * Same rule as setCasa: fuera[jug] must have been assigned by the layout.
     */
    public void setFuera(int jug,float valorX,float valorY) {
        this.fuera[jug].setX(valorX);
        this.fuera[jug].setY(valorY);
    }
    
    /**
     * Null unless jugadores was 3 or more at construction.
     */
    public Chapa[] getCasa2() {
        return casa2;
    }
    /**
     * Needs casa2 to exist, which requires 3 or more players, and casa2[jug] to be assigned.
     */
    public void setCasa2(int jug,float valorX,float valorY) {
        this.casa2[jug].setX(valorX);
        this.casa2[jug].setY(valorY);
    }
    /**
     * Null unless jugadores was 4 or more at construction.
     */
    public Chapa[] getFuera2() {
        return fuera2;
    }
    /**
     * Needs fuera2, created only for 4 or more players, and an assigned slot jug.
     */
    public void setFuera2(int jug,float valorX,float valorY) {
        this.fuera2[jug].setX(valorX);
        this.fuera2[jug].setY(valorY);
    }
    /**
     * Null unless jugadores was 4 or more at construction.
     */
    public Chapa[] getFuera3() {
        return fuera3;
    }
    /**
     * Needs fuera3, created only for 4 or more players, and an assigned slot jug.
     */
    public void setFuera3(int jug,float valorX,float valorY) {
        this.fuera3[jug].setX(valorX);
        this.fuera3[jug].setY(valorY);
    }
    
    public int getNumPuertos() {
        return numPuertos;
    }
    /**
     * Changes only the count. puertos and estadoPuertos keep their lengths.
     */
    public void setNumPuertos(int numPuertos) {
        this.numPuertos = numPuertos;
    }
    public Linea[] getPuertos() {
        return puertos;
    }
    /**
     * Replaces the array without scaling it and without resizing estadoPuertos or updating
     * numPuertos.
     */
    public void setPuertos(Linea[] puertos) {
        this.puertos = puertos;
    }
    public int getNumVolantes() {
        return numVolantes;
    }
    public void setNumVolantes(int numVolantes) {
        this.numVolantes = numVolantes;
    }
    public Linea[] getVolantes() {
        return volantes;
    }
    /**
     * Replaces the array without scaling it and without resizing estadoVolantes or updating
     * numVolantes.
     */
    public void setVolantes(Linea[] volantes) {
        this.volantes = volantes;
    }
    /**
     * Returns the meta Linea after scaling; it is the stored object, not a copy.
     */
    public Linea getMeta() {
        return meta;
    }
    /**
     * A Linea set here is stored as given, not multiplied by factor.
     */
    public void setMeta(Linea meta) {
        this.meta = meta;
    }
    /**
     * numObjetivos - 1 as computed in the constructor; setNumObjetivos does not update it.
     */
    public int getNumZonas() {
        return numZonas;
    }
    public void setNumZonas(int numZonas) {
        this.numZonas = numZonas;
    }
    /**
     * Scaled zone segments, one per pair of consecutive objetivos, from index 0 to numZonas - 1.
     */
    public Linea[] getZonas() {
        return zonas;
    }
    /**
     * Replaces the array only; numZonas is left as it was.
     */
    public void setZonas(Linea[] zonas) {
        this.zonas = zonas;
    }
    /**
     * Returns estrella1 in raw, unscaled coordinates. The getter is named getStar1 while the
     * setter is setEstrella1.
     */
    public Punto getStar1() {
        return estrella1;
    }
    public void setEstrella1(Punto estrella1) {
        this.estrella1 = estrella1;
    }
    /**
     * Returns estrella2, also unscaled; its setter is setEstrella2.
     */
    public Punto getStar2() {
        return estrella2;
    }
    public void setEstrella2(Punto estrella2) {
        this.estrella2 = estrella2;
    }
    

    public int getNumIzq() {
        return numIzq;
    }
    /**
     * Changes only the count. The array and the already-applied scaling are unaffected.
     */
    public void setNumIzq(int numIzq) {
        this.numIzq = numIzq;
    }
    /**
     * Internal array of scaled points, shared with the caller.
     */
    public Punto[] getFuerasIzq() {
        return fuerasIzq;
    }
    /**
     * Stores the array as given, without scaling, and leaves numIzq unchanged.
     */
    public void setFuerasIzq(Punto[] fuerasIzq) {
        this.fuerasIzq = fuerasIzq;
    }
    public int getNumDer() {
        return numDer;
    }
    public void setNumDer(int numDer) {
        this.numDer = numDer;
    }
    /**
     * Internal array of scaled points, shared with the caller.
     */
    public Punto[] getFuerasDer() {
        return fuerasDer;
    }
    /**
     * Stores the array as given, without scaling, and leaves numDer unchanged.
     */
    public void setFuerasDer(Punto[] fuerasDer) {
        this.fuerasDer = fuerasDer;
    }
    
    /**
     * Initialized to 9, matching the constructor's blocks for etapa 0 to 8.
     */
    public int getNumEtapas() {
        return numEtapas;
    }
    /**
     * Changing this does not add or remove constructor blocks; only etapa 0 to 8 load data.
     */
    public void setNumEtapas(int numEtapas) {
        this.numEtapas = numEtapas;
    }
    
    /**
     * Count of objetivos as set by the matched block, from 36 to 61.
     */
    public int getNumObjetivos() {
        return numObjetivos;
    }
    /**
     * Changes only the count. objetivos and zonas are not rebuilt, so numZonas keeps its old
     * value.
     */
    public void setNumObjetivos(int numObjetivos) {
        this.numObjetivos = numObjetivos;
    }
    
    /**
     * Returns the internal array whose points were replaced with scaled ones during construction.
     */
    public Objetivo[] getObjetivos() {
        return objetivos;
    }
    /**
     * Objetivos set here are not scaled, and zonas still reflect the objetivos from construction.
     */
    public void setObjetivos(Objetivo[] objetivos) {
        this.objetivos = objetivos;
    }
    
}
