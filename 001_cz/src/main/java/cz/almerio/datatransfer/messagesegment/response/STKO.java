/*
 * Defines the STKO record of a fixed-width response file. The constructor lists, in reading order,
 * the field readers that consume one STKO line from the shared buffer. preprocessSegment opens a
 * new response entry, and SegmentParser calls it before the row is read, so the fields read
 * afterwards fill that entry. Every reader shares one StringBuilder and FtResponseWrapper with the
 * parser.
 */
package cz.almerio.datatransfer.messagesegment.response;

import cz.almerio.core.model.Ftresponse;
import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.segments.response.AUFTRAGS_STATUS_CODE;
import cz.almerio.datatransfer.segments.response.AUFTR_GEBER_ABTEILUNG;
import cz.almerio.datatransfer.segments.response.AUFTR_GEBER_POSITION;
import cz.almerio.datatransfer.segments.response.AUFTR_GEBER_SACHBEARBEITER;
import cz.almerio.datatransfer.segments.response.AUFTR_KOPF_LFD_NR;
import cz.almerio.datatransfer.segments.response.AUFTR_POSITION_LFD_NR;
import cz.almerio.datatransfer.segments.response.AUFTR_REFERENZ_NR;
import cz.almerio.datatransfer.segments.response.KUNDEN_REFERENZ;
import cz.almerio.datatransfer.segments.response.LINE_BREAK_ELEMENT;
import cz.almerio.datatransfer.segments.response.MONITUR_AUFTR_STATUS_CODE;
import cz.almerio.datatransfer.segments.response.MONITUR_CODE;
import cz.almerio.datatransfer.segments.response.MONITUR_LFD_NR;
import cz.almerio.datatransfer.segments.response.SEGMENT_ID;
import cz.almerio.datatransfer.segments.response.SEGMENT_VERSIONS_NR;
import cz.almerio.datatransfer.segments.response.STATUS_AM;
import cz.almerio.datatransfer.segments.response.STATUS_DURCH_DBH_CODE;
import cz.almerio.datatransfer.segments.response.STATUS_GEBER_SACHBEARBEITER;
import cz.almerio.datatransfer.segments.response.STATUS_GEBER_TELEFON_NR;
import cz.almerio.datatransfer.segments.response.STATUS_UM;
import cz.almerio.datatransfer.segments.response.UMSCHLAG_KD_NR;

import java.util.ArrayList;

public class STKO extends AMessageSegment {
    /**
     * Both arguments are passed unchanged to every field reader, so each reader starts at the
     * buffer position the previous one left.
     */
    public STKO(StringBuilder stringBuilder, FtResponseWrapper ftResponseWrapper) throws FileProcessingException, Exception {
        super(stringBuilder, ftResponseWrapper);
        segments = new ArrayList<>();
        // The order of additions is the column order of the line. SEGMENT_ID must stay first
        // because SegmentParser peeks element 0 to identify the next record.
        segments.add(new SEGMENT_ID(ftResponseWrapper, stringBuilder, "STKO"));
        segments.add(new SEGMENT_VERSIONS_NR(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTR_REFERENZ_NR(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTR_KOPF_LFD_NR(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTR_POSITION_LFD_NR(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTRAGS_STATUS_CODE(ftResponseWrapper, stringBuilder));
        segments.add(new STATUS_DURCH_DBH_CODE(ftResponseWrapper, stringBuilder));
        segments.add(new STATUS_GEBER_SACHBEARBEITER(ftResponseWrapper, stringBuilder));
        segments.add(new STATUS_GEBER_TELEFON_NR(ftResponseWrapper, stringBuilder));
        segments.add(new UMSCHLAG_KD_NR(ftResponseWrapper, stringBuilder));
        segments.add(new STATUS_AM(ftResponseWrapper, stringBuilder));
        segments.add(new STATUS_UM(ftResponseWrapper, stringBuilder));
        segments.add(new KUNDEN_REFERENZ(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTR_GEBER_ABTEILUNG(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTR_GEBER_POSITION(ftResponseWrapper, stringBuilder));
        segments.add(new AUFTR_GEBER_SACHBEARBEITER(ftResponseWrapper, stringBuilder));
        segments.add(new MONITUR_LFD_NR(ftResponseWrapper, stringBuilder));
        segments.add(new MONITUR_CODE(ftResponseWrapper, stringBuilder));
        segments.add(new MONITUR_AUFTR_STATUS_CODE(ftResponseWrapper, stringBuilder));
        // The monitor number and code pair is added a second time, so the line carries two such
        // blocks. Removing either copy shifts every later column.
        segments.add(new MONITUR_LFD_NR(ftResponseWrapper, stringBuilder));
        segments.add(new MONITUR_CODE(ftResponseWrapper, stringBuilder));
        // Added last, so the line break is the final thing read for the record.
        segments.add(new LINE_BREAK_ELEMENT(ftResponseWrapper, stringBuilder));
    }
    //each STKO starts a new response entry
    @Override
    public void preprocessSegment(){
        // Config.round serves as the shared index of the current response entry. It is raised
        // before the append so that the lookups below address the new entry.
        Config.round++;
        ftResponseWrapper.getFtResponseNAKOWrappers().add(new FtResponseNAKOWrapper());
        // The lookup by Config.round only works while round equals the position of the wrapper
        // just appended. If the counter and the list size differ, it reaches another entry or
        // throws IndexOutOfBoundsException.
        ftResponseWrapper.getFtResponseNAKOWrappers().get(Config.round).setFtresponse(new Ftresponse());
        // Each new response is linked to the transfer held by the shared wrapper, so all entries
        // parsed from one file point at the same transfer.
        ftResponseWrapper.getFtResponseNAKOWrappers().get(Config.round).getFtresponse().setFttransfer(this.ftResponseWrapper.getFttransfer());
    }
}
