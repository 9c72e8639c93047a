/*
 * Pairs a generated file's text content with the Fttransfer it belongs to; both fields stay null
 * until their setters run.
 */
package cz.almerio.datatransfer.artificialModels;

import cz.almerio.core.model.Fttransfer;

public class MakeBhtFileWrapper {

    private String fileContent;
    private Fttransfer fttransfer;

    public MakeBhtFileWrapper() {

    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public Fttransfer getFttransfer() {
        return fttransfer;
    }

    public void setFttransfer(Fttransfer fttransfer) {
        this.fttransfer = fttransfer;
    }
}
