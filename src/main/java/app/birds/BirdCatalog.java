/*
 * Holds a fixed catalog of birds as a static array of SimpleItem entries, each a display name plus
 * a lowercase, underscore-separated key, and offers static lookups over it. Callers map a name to
 * its array position with normalized matching (indexOfBird), or to the entry itself with exact
 * matching (findBirdByName, findBirdByItem). They can also list names in array order or get a
 * separately sorted copy. loadThumbnail turns a path or key into a bitmap through ResourceUtils,
 * and findSong searches a caller-supplied BirdItem list by name. The only shared state is the one
 * static array, and nothing is cached.
 */
package app.birds;

import android.content.Context;
import android.graphics.Bitmap;

import support.util.ResourceUtils;
import app.error.ErrorLogger;
import data.model.BirdItem;
import data.model.NamedItem;
import data.model.SimpleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BirdCatalog {

    /**
     * Entries are not fully alphabetical; for instance "Caboclinho" sits after "Urubuzinho". Array
     * indices from indexOfBird and getBirdNames follow this order, not the order from
     * getSortedBirds. Some entries pass a third string, a link, to the SimpleItem constructor,
     * while the rest use the two-argument form.
     */
    public final static SimpleItem[] birds = new SimpleItem[] {
            new SimpleItem("Anú Branco", "anu_branco"),
            new SimpleItem("Anú Preto", "anu_preto"),
            new SimpleItem("Araponga", "araponga"),
            new SimpleItem("Arara", "araras"),
            new SimpleItem("Azulão", "azulao"),
            new SimpleItem("Batuíra de Coleira", "batuira_de_coleira"),
            new SimpleItem("Bem-te-vi", "bem_te_vi"),
            new SimpleItem("Bem-te-vi-rajado", "bem_te_vi_rajado"),
            new SimpleItem("Bico Duro", "bico_duro"),
            new SimpleItem("Bico de Lacre", "bico_de_lacre"),
            new SimpleItem("Bico de Pimenta", "bico_de_pimenta"),
            new SimpleItem("Bico de Veludo", "bico_de_veludo"),
            new SimpleItem("Bicudo", "bicudo"),
            new SimpleItem("Bigodinho", "bigodinho"),
            new SimpleItem("Caboclinho Oiti", "caboclinho_oiti"),
            new SimpleItem("Caboclinho de Papo Escuro", "caboclinho_de_papo_escuro"),
            new SimpleItem("Cambacica", "cambacica"),
            new SimpleItem("Campainha Azul", "campainha_azul"),
            new SimpleItem("Canário Belga Salsa", "canario_belga_salsa"),
            new SimpleItem("Canário da Terra", "canario_da_terra"),
            new SimpleItem("Capitão do Mato", "capitao_do_mato"),
            new SimpleItem("Cardeal", "cardeal"),
            new SimpleItem("Cardeal da Amazônia", "cardeal_da_amazonia"),
            new SimpleItem("Catirumbava", "catirumbava"),
            new SimpleItem("Caçula", "cacula"),
            new SimpleItem("Chanchão", "chanchao"),
            new SimpleItem("Chupim", "chupim"),
            new SimpleItem("Cochicho", "cochicho"),
            new SimpleItem("Coleiro Baiano", "coleiro_baiano"),
            new SimpleItem("Coleiro do brejo", "coleiro_do_brejo"),
            new SimpleItem("Corrupião", "corrupiao"),
            new SimpleItem("Corruíra", "corruira"),
            new SimpleItem("Diamante Gould", "diamante_gould"),
            new SimpleItem("Falcão Peregrino", "falcao_peregrino"),
            new SimpleItem("Ferreirinho Relógio", "ferreirinho_relogio"),
            new SimpleItem("Fim Fim", "fim_fim"),
            new SimpleItem("Garibaldi", "garibaldi"),
            new SimpleItem("Gaturamo", "gaturamo"),
            new SimpleItem("Golinha", "golinha"),
            new SimpleItem("Irauna", "irauna"),
            new SimpleItem("Irré", "irre"),
            new SimpleItem("Jacuaçu", "jacuacu"),
            new SimpleItem("Jacutinga", "jacutinga"),
            new SimpleItem("Jaçanã", "jacana"),
            new SimpleItem("Jilguero", "jilguero"),
            new SimpleItem("João Botina do Brejo", "joao_botina_do_brejo"),
            new SimpleItem("João de Barro", "joao_de_barro"),
            new SimpleItem("Juruviara", "juruviara"),
            new SimpleItem("Lambu", "lambu"),
            new SimpleItem("Mãe da lua", "mae_da_lua"),
            new SimpleItem("Negrinho do Mato", "negrinho_do_mato"),
            new SimpleItem("Papa Capim Grego", "papa_capim_grego"),
            new SimpleItem("Papa Capim Mateiro", "papa_capim_mateiro"),
            new SimpleItem("Papa Lagarto Acanelado", "papa_lagarto_acanelado"),
            new SimpleItem("Papa Capim de Costas Cinzas", "papa_capim_de_costas_cinzas"),
            new SimpleItem("Pardal", "pardal"),
            new SimpleItem("Patativa", "patativa"),
            new SimpleItem("Pica pau Verde Barrado", "pica_pau_verde_barrado"),
            new SimpleItem("Pimentão", "pimentao"),
            new SimpleItem("Pintagol", "pintagol"),
            new SimpleItem("Pintasilgo", "pintasilgo"),
            new SimpleItem("Pipira Vermelha", "pipira_vermelha"),
            new SimpleItem("Pitiguari", "pitiguari"),
            new SimpleItem("Primavera", "primavera"),
            new SimpleItem("Pássaro Preto", "passaro_preto"),
            new SimpleItem("Quem te vestiu", "quem_te_vestiu"),
            new SimpleItem("Quero Quero", "quero_quero"),
            new SimpleItem("Rapazinho Carijó", "rapazinho_carijo"),
            new SimpleItem("Rendadinho", "rendadinho"),
            new SimpleItem("Rolinha", "rolinha"),
            new SimpleItem("Rouxinol", "rouxinol"),
            new SimpleItem("Sabiá Barranqueiro", "sabia_barranqueiro"),
            new SimpleItem("Sabiá Coleira", "sabia_coleira"),
            new SimpleItem("Sabiá Gongá", "sabia_gonga"),
            new SimpleItem("Sabiá da Mata", "sabia_da_mata"),
            new SimpleItem("Sabiá do Campo", "sabia_do_campo"),
            new SimpleItem("Saci", "saci"),
            new SimpleItem("Sairá Canário", "saira_canario"),
            new SimpleItem("Sanhaço Frade Galopado", "sanhaco_frade_galopado"),
            new SimpleItem("Sanhaço de Coleira", "sanhaco_coleira"),
            new SimpleItem("Sanhaço de Encontro Amarelo", "sanhaco_de_encontro_amarelo"),
            new SimpleItem("Sanhaço de Encontro Azul", "sanhaco_de_encontro_azul"),
            new SimpleItem("Sanhaço do Coqueiro", "sanhaco_do_coqueiro"),
            new SimpleItem("Saíra", "saira"),
            new SimpleItem("Saíra Amarela", "saira_amarela"),
            new SimpleItem("Saíra Azul", "saira_azul"),
            new SimpleItem("Saíra Preciosa", "saira_preciosa"),
            new SimpleItem("Soldadinho", "soldadinho"),
            new SimpleItem("Surucuá", "surucua"),
            new SimpleItem("Tangará Bonito", "tangara_bonito"),
            new SimpleItem("Tecelão", "tecelao"),
            new SimpleItem("Tesourinha", "tesourinha"),
            new SimpleItem("Tico Tico de Bico Amarelo", "tico_tico_de_bico_amarelo"),
            new SimpleItem("Tico Tico do Campo", "tico_tico_do_campo"),
            new SimpleItem("Tico Tico Rei Vermelho", "tico_tico_rei_vermelho"),
            new SimpleItem("Tico Tico Rei Cinza", "tico_tico_rei_cinza"),
            new SimpleItem("Tizíu", "tiziu"),
            new SimpleItem("Tiê Preto", "tie_preto"),
            new SimpleItem("Tiê Sangue", "tie_sangue"),
            new SimpleItem("Tiê de Topete", "tie_de_topete"),
            new SimpleItem("Torom Carijó", "torom_carijo"),
            new SimpleItem("Uirapuru", "uirapuru"),
            new SimpleItem("Urubuzinho", "urubuzinho"),
            new SimpleItem("Caboclinho", "caboclinho"),
            new SimpleItem("Curió Praia Clássico",   "curio_praia_classico", "https://play.google.com/store/apps/details?id=com.example.cantoscurio"),
            new SimpleItem("Canário Belga Clássico", "canario_belga_classico", "https://play.google.com/store/apps/details?id=com.example.cantoscanarios"),
            new SimpleItem("Sabiá laranjeira",    "sabia_laranjeira", "https://play.google.com/store/apps/details?id=com.example.cantossabias"),
            new SimpleItem("Trinca Ferro Mateiro",          "trinca_ferro", "https://play.google.com/store/apps/details?id=com.example.cantosdetrincaferro"),
            new SimpleItem("Coleiro",       "coleiro", "https://play.google.com/store/apps/details?id=com.example.cantoscoleiro"),
            new SimpleItem("Tico tico",             "tico_tico"),
            new SimpleItem("Sanhaço", "sanhaco", "https://play.google.com/store/apps/details?id=com.example.cantosdesanhaco"),
    };

    /**
     * Returns the position of the first entry whose normalized name equals the normalized
     * argument, or -1 when none matches. Both sides pass through ResourceUtils.normalize, so
     * matching is as loose as that method makes it, unlike the exact equals in findBirdByName.
     */
    public static int indexOfBird(String nameRaw){
        String name = ResourceUtils.normalize(nameRaw);

        for(int i=0; i<BirdCatalog.birds.length; i++){
            SimpleItem si = BirdCatalog.birds[i];
            // Each catalog name is normalized again on every call, and the first match wins, so
            // names that normalize alike resolve to the lower index.
            if ( name.equals(ResourceUtils.normalize(si.name)) ){ return i; }
        }

        return -1;
    }

    /**
     * Reduces a path to the text after its last slash and loads that name as a bitmap, with 200
     * and 200 passed as the size arguments; for example "img/birds/araponga" becomes "araponga".
     * Any Throwable is logged and yields null, including the NullPointerException from a null
     * argument or a failed load, so callers must check the result.
     */
    public static Bitmap loadThumbnail(String bi, Context context) {
        Bitmap b = null;
        try {
            if (bi.indexOf("/") > -1) {
                bi = bi.substring(bi.lastIndexOf("/") + 1);
            }

            // Only the final path segment reaches loadBitmap; a string without a slash is passed
            // unchanged.
            b = ResourceUtils.loadBitmap(bi, 200, 200, context);
        } catch (Throwable t) { ErrorLogger.log(t); }

        return b;
    }

    /**
     * Linear search of the given list for the first BirdItem whose name exactly equals itemName,
     * returning null when absent. A null itemName matches nothing, while an element whose name is
     * null throws a NullPointerException.
     */
    public static BirdItem findSong(ArrayList<BirdItem> list, String itemName) {
        for(int i=0; i<list.size(); i++){
            if ( list.get(i).name.equals(itemName) ){ return list.get(i); }
        }

        return null;
    }

    /**
     * Looks up the catalog entry whose name exactly equals the given item's name, so the item's
     * name must not be null.
     */
    public static SimpleItem findBirdByItem(NamedItem si){
        return findBirdByName(si.name);
    }

    /**
     * Copies the names into a new array in catalog order, so index i matches birds[i] and the
     * positions returned by indexOfBird.
     */
    public static String[] getBirdNames() {
        String[] ret = new String[BirdCatalog.birds.length];

        for(int i=0; i<BirdCatalog.birds.length; i++){
            ret[i] = BirdCatalog.birds[i].name;
        }

        return ret;
    }

    /**
     * Exact, case- and accent-sensitive match on the raw name, returning the first matching entry
     * or null if none. A null name throws a NullPointerException on the first comparison.
     */
    public static SimpleItem findBirdByName(String name){
        for (int i0=0; i0<birds.length; i0++) {
            if ( name.equals( birds[i0].name ) ) {
                return BirdCatalog.birds[i0];
            }
        }

        return null;
    }

    /**
     * Builds a new list of all catalog entries in ascending String.compareTo order and leaves the
     * static array untouched.
     */
    public static ArrayList<SimpleItem> getSortedBirds(){
        ArrayList<SimpleItem> myList = new ArrayList<>();

        for(int i=0; i<BirdCatalog.birds.length; i++){
            myList.add(birds[i]);
        }

        // The comparator swaps its operands, so the sort yields descending order and the reverse
        // below turns it ascending. Ordering is by UTF-16 code unit, not by locale. Uppercase
        // precedes lowercase, so "Sabiá Barranqueiro" comes before "Sabiá laranjeira" ('B' < 'l').
        // Accented letters follow plain ones, so "Pardal" comes before "Pássaro Preto" ('a' <
        // 'á').
        Comparator<NamedItem> comparator = new Comparator<NamedItem> () {
            @Override
            public int compare(NamedItem lhs, NamedItem rhs) {
                return rhs.name.compareTo(lhs.name);
            }
        };

        Collections.sort(myList, comparator);
        // Reversing after a stable descending sort also flips the original relative order of any
        // entries with equal names.
        Collections.reverse(myList);

        return myList;
    }
}
