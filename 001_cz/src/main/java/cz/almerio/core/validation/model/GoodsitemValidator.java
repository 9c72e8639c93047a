/*
 * Checks one Goodsitem inside a container. validate rejects items without a container, goods code
 * or package type, and clears the completeness flag when no declaration is set. Only an item with
 * a non-empty dguncode goes on to validateDangerousGoodsitem, which applies class-specific rules.
 * The field uncodes is the fixed set of codes that demand a critical index. Every hard failure
 * throws ValidationException, so only the first problem is reported.
 */
package cz.almerio.core.validation.model;

import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.validation.IValidator;
import cz.almerio.core.validation.ValidationException;
import cz.almerio.core.validation.ValidationResult;

import java.util.Arrays;
import java.util.List;

public class GoodsitemValidator implements IValidator<Goodsitem> {
    
    // dguncodes for validate
    private List<String> uncodes = Arrays.asList("2977","3324","3325","3326","3327","3328","3329","3330","3331", "3333");
    
    @Override
    public void validate(Goodsitem goodsitem, ValidationResult result) throws ValidationException {
        
        String s = "Goodsitem: " + goodsitem.toString() + ": ";
        
        // container
        if (goodsitem.getContainer() == null) {
            throw new ValidationException(s + " není přidělen ke kontejneru. Chyba v programu!!!");
        }

        // declaration - warning
        if (goodsitem.getDeclaration() == null) {
            // A missing declaration is a warning only: validation of the item carries on.
            result.setComplete(false);
        }
        
        // goodscode
        if (goodsitem.getGoodscode() == null) {
            throw new ValidationException(s + " nemá zadáno Goods Code.");
        }
        
        // packagetype 
        if (goodsitem.getPackagetype() == null) {
            throw new ValidationException(s + " nemá zadán Package Type.");
        }
        
        // dangerous goods
        if (goodsitem.getDguncode() == null || goodsitem.getDguncode().isEmpty() ) {
            
        } else {
            
            // validace nebezpecneho zbozi
            validateDangerousGoodsitem(goodsitem);
        }

    }
    
    /**
     * Called only for a non-empty dguncode. The early checks guard the later ones: package type
     * was checked non-null in validate, and dgclass is proven non-empty before any charAt(0) on
     * it.
     */
    private void validateDangerousGoodsitem(Goodsitem goodsitem) throws ValidationException {
        
        String s = "Goodsitem: " + goodsitem.toString() + ": ";
        
        // description
        if (goodsitem.getDgdescription() == null || goodsitem.getDgdescription().isEmpty()) {
            throw new ValidationException(s + " - nemá vyplněné pole Description.");
        }
        
        // imdgclass
        if (goodsitem.getDgclass() == null || goodsitem.getDgclass().isEmpty()) {
            // A null or empty class is reported with this message.
            throw new ValidationException(s + " - nemá vyplněné pole IMDG Class.");
        }
        // PackageType
        if (goodsitem.getPackagetype().getBlgcode() == null) {
            throw new ValidationException(s + " - Spatny Package Type. Nemá tzv blgcode. Vyberte jiný.");
        }
        // FlashPoint musí začínat znaménkem
        if (goodsitem.getFlashpoint() != null && !goodsitem.getFlashpoint().isEmpty()) {
            // Empty flashpoint values are skipped above; "+23" and "-5" pass, while "23" fails.
            Character c = goodsitem.getFlashpoint().charAt(0);
            if (!c.equals('+') && !c.equals('-')) {
                throw new ValidationException(s + " - První znak pole Flashpoint musí začínat znaménkem (+ nebo -).");
            }
        }
        // grossweight
        if (goodsitem.getGrossweight() == null) {
           throw new ValidationException(s + " nemá vyplněné pole Gross Weight.");
        }
        // mainlabel - prvni cislice label se kontroluje ze tridou
        if (goodsitem.getMainlabel() != null && !goodsitem.getMainlabel().isEmpty()) {
            // Compares first characters only: class "3" with label "3.1" passes, while class "2.1"
            // with label "3" fails.
            if (goodsitem.getDgclass().charAt(0) != goodsitem.getMainlabel().charAt(0)) {
                 throw new ValidationException(s + " - První znak MainLabel neodpovídá prvnímu znaku IMDGClass.");
            }
        }
        // 1. class - explosis
        if (goodsitem.getDgclass().charAt(0) == '1') {
           if (goodsitem.getExplosivesnettweight()== null) {
              throw new ValidationException(s + " nemá vyplněné pole Net Expl. Mass.");
           }
           if (goodsitem.getExplosivescert() == null) {
                throw new ValidationException(s + " nemá zadáno  Explosives Certificated.");
           }
        }
        // 7. class - radioactive
        if (goodsitem.getDgclass().charAt(0) == '7' && !goodsitem.getDguncode().equals("2910")) {
           if (goodsitem.getDgrpackagetype() == null) {
              throw new ValidationException(s + " nemá vybrán DGR Package Type.");
           }
           if (goodsitem.getDgrpackagetype().isEmpty()) {
              throw new ValidationException(s + " nemá vybrán DGR Package Type.");
           }
           if (goodsitem.getTransportindex() == null) {
              throw new ValidationException(s + " nemá vyplněné pole Transport Index.");
           }
           if (goodsitem.getActivity()== null) {
              throw new ValidationException(s + " nemá zadán Activity.");
           }
           if (goodsitem.getRadiocategory() == null) {
              throw new ValidationException(s + " nemá zadán Category.");
           }
           if (goodsitem.getRadiocategory().isEmpty()) {
              throw new ValidationException(s + " nemá zadán Category.");
           }
        }
        // critical Index
        if (uncodes.contains(goodsitem.getDguncode())) {
            if (goodsitem.getCriticalindex()== null) {
                throw new ValidationException(s + " nemá vyplněno pole Critical Index.");
            }
        }
        // kategorie a transport index
        String radiocategory = goodsitem.getRadiocategory();
        // Runs for any class whenever a category is set. "FREI" and "I-W" require a transport
        // index of exactly 0. Any other value, for example "II", requires a non-zero index, so 0.5
        // passes there and 0 fails.
        if (radiocategory != null) {
            if (radiocategory.equals("FREI") || radiocategory.equals("I-W")) {
                // FREI, I-W - Transport Index musí být 0
                if (goodsitem.getTransportindex().floatValue() != 0) {
                    throw new ValidationException(s + " - Transport Index musí být 0.");
                }
            } else {
                // II,III - Transport Index nesmí být 0
                if (goodsitem.getTransportindex().floatValue() == 0) {
                    throw new ValidationException(s + " - Transport Index nesmí být 0.");
                }
            }
        }
        
    }
 
}
