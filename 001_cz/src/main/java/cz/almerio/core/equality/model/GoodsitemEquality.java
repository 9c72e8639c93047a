/*
 * Compares two Goodsitem objects field by field: gross weight, complete, shortage, item sequence
 * number and pieces, then package type and goods code through PackagetypeEquality and
 * GoodscodeEquality, then a dangerous-goods block. Each failed check logs the field name at info
 * level and returns false at once, so later fields are not examined. Inside the block some fields
 * are required and compared strictly, while others count only when both sides are set.
 */
package cz.almerio.core.equality.model;

import cz.almerio.core.equality.IEquality;
import cz.almerio.core.model.Goodscode;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Packagetype;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unused")
class GoodsitemEquality implements IEquality<Goodsitem> {
	
	private final Logger logger = LogManager.getLogger(getClass());
	private IEquality<Packagetype> packagetypeEq = new PackagetypeEquality();
	private IEquality<Goodscode> goodscodeEq = new GoodscodeEquality();

	@Override
	public boolean areEqual(Goodsitem goodsitem, Goodsitem goodsitemClone) {
		// Both-null is equal; a null on only one side is not equal.
		if (goodsitem == null && goodsitemClone == null) return true;
		if (goodsitem == null || goodsitemClone == null) return false;
		
		Float grossweight = goodsitem.getGrossweight();
		Float grossweightClone = goodsitemClone.getGrossweight();
		// grossweight, complete, shortage, itemseqno and pieces are required on the original
		// because each is dereferenced with equals; a null value on the other side only yields
		// false. Float.equals compares bit patterns, so 0.0f and -0.0f differ while two NaN values
		// match.
		if (!grossweight.equals(grossweightClone)) {
			logger.info("Goodsitem.Grossweight");
			return false;
		}
		
		Boolean complete = goodsitem.getComplete();
		Boolean completeClone = goodsitemClone.getComplete();
		if (!complete.equals(completeClone)) {
			logger.info("Goodsitem.Complete");
			return false;
		}
		
		Boolean shortage = goodsitem.getShortage();
		Boolean shortageClone = goodsitemClone.getShortage();
		if (!shortage.equals(shortageClone)) {
			logger.info("Goodsitem.Shortage");
			return false;
		}
		
		Integer Itemseqno = goodsitem.getItemseqno();
		Integer ItemseqnoClone = goodsitemClone.getItemseqno();
		if (!Itemseqno.equals(ItemseqnoClone)) {
			logger.info("Goodsitem.Itemseqno");
			return false;
		}
		
		Integer pieces = goodsitem.getPieces();
		Integer piecesClone = goodsitemClone.getPieces();
		if (!pieces.equals(piecesClone)) {
			logger.info("Goodsitem.Pieces");
			return false;
		}
		
		Packagetype packagetype = goodsitem.getPackagetype();
		Packagetype packagetypeClone = goodsitemClone.getPackagetype();
		// Package type and goods code follow the both-null rule of their own checkers, so a type
		// missing on both items counts as equal, while a type present on only one does not.
		if (!packagetypeEq.areEqual(packagetype, packagetypeClone)) {
			logger.info("Goodsitem.Packagetype");
			return false;
		}
		
		Goodscode goodscode = goodsitem.getGoodscode();
		Goodscode goodscodeClone = goodsitemClone.getGoodscode();
		if (!goodscodeEq.areEqual(goodscode, goodscodeClone)) {
			logger.info("Goodsitem.Goodscode");
			return false;
		}
		
		// The dangerous-goods block runs only when the original has a dguncode. If it is null, a
		// dguncode added on the clone makes the items differ.
		if (goodsitem.getDguncode() == null && goodsitemClone.getDguncode() != null) {
			logger.info("Goodsitem.Dguncode");
			return false;
		}
		// Once the original has a dguncode, the other item must carry the same code. dgclass,
		// dgdescription, dgpackagegroup, emsfire, emsspill and flashpoint must then be non-null on
		// the original, because equals is called on each of them.
		if (goodsitem.getDguncode() != null) {
			String dguncode = goodsitem.getDguncode();
			String dguncodeClone = goodsitemClone.getDguncode();
			if (!dguncode.equals(dguncodeClone)) {
				logger.info("Goodsitem.Dguncode");
				return false;
			}

			String dgclass = goodsitem.getDgclass();
			String dgclassClone = goodsitemClone.getDgclass();
			if (!dgclass.equals(dgclassClone)) {
				logger.info("Goodsitem.Dgclass");
				return false;
			}

			String dgdescription = goodsitem.getDgdescription();
			String dgdescriptionClone = goodsitemClone.getDgdescription();
			if (!dgdescription.equals(dgdescriptionClone)) {
				logger.info("Goodsitem.Dgdescription");
				return false;
			}

			String dgrpackagetype = goodsitem.getDgrpackagetype();
			String dgrpackagetypeClone = goodsitemClone.getDgrpackagetype();
			// dgrpackagetype is compared only when both sides are set; for example "X" against
			// null passes, while "X" against "Y" fails.
			if (dgrpackagetype != null && dgrpackagetypeClone != null && !dgrpackagetype.equals(dgrpackagetypeClone)) {
				logger.info("Goodsitem.Dgrpackagetype");
				return false;
			}

			Short dgpackagegroup = goodsitem.getDgpackagegroup();
			Short dgpackagegroupClone = goodsitemClone.getDgpackagegroup();
			// Short.equals matches only another Short of the same value and compares values rather
			// than references.
			if (!dgpackagegroup.equals(dgpackagegroupClone)) {
				logger.info("Goodsitem.Dgpackagegroup");
				return false;
			}

			String emsfire = goodsitem.getEmsfire();
			String emsfireClone = goodsitemClone.getEmsfire();
			if (!emsfire.equals(emsfireClone)) {
				logger.info("Goodsitem.Emsfire");
				return false;
			}

			String emsspill = goodsitem.getEmsspill();
			String emsspillClone = goodsitemClone.getEmsspill();
			if (!emsspill.equals(emsspillClone)) {
				logger.info("Goodsitem.Emsspill");
				return false;
			}

			String flashpoint = goodsitem.getFlashpoint();
			String flashpointClone = goodsitemClone.getFlashpoint();
			if (!flashpoint.equals(flashpointClone)) {
				logger.info("Goodsitem.Flashpoint");
				return false;
			}

			String radiocategory = goodsitem.getRadiocategory();
			String radiocategoryClone = goodsitemClone.getRadiocategory();
			// radiocategory, explosivescert, activity, criticalindex and waterhazardclass all use
			// the same both-set rule as dgrpackagetype, so a value present on only one item is not
			// a difference.
			if (radiocategory != null && radiocategoryClone != null && !radiocategory.equals(radiocategoryClone)) {
				logger.info("Goodsitem.Radiocategory");
				return false;
			}

			Boolean explosivescert = goodsitem.getExplosivescert();
			Boolean explosivescertClone = goodsitemClone.getExplosivescert();
			if (explosivescert != null && explosivescertClone != null && !explosivescert.equals(explosivescertClone)) {
				logger.info("Goodsitem.Explosivescert");
				return false;
			}
			
			Long activity = goodsitem.getActivity();
			Long activityClone = goodsitemClone.getActivity();
			if (activity != null && activityClone != null && !activity.equals(activityClone)) {
				logger.info("Goodsitem.Activity");
				return false;
			}
			
			Float criticalindex = goodsitem.getCriticalindex();
			Float criticalindexClone = goodsitemClone.getCriticalindex();
			if (criticalindex != null && criticalindexClone != null && !criticalindex.equals(criticalindexClone)) {
				logger.info("Goodsitem.Criticalindex");
				return false;
			}
			
			Character waterhazardclass = goodsitem.getWaterhazardclass();
			Character waterhazardclassClone = goodsitemClone.getWaterhazardclass();
			if (waterhazardclass != null && waterhazardclassClone != null && !waterhazardclass.equals(waterhazardclassClone)) {
				logger.info("Goodsitem.Waterhazardclass");
				return false;
			}
		}
		
		// Reaching this point means every checked field matched; when neither item has a dguncode,
		// no dangerous-goods field is looked at.
		return true;
	}
}
