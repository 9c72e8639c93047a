/*
 * Contract for producing an array of StringBuffers from an input file.
 */
package cz.almerio.datatransfer.response;

public interface ICreateDataFromFile {
    public StringBuffer[] processInputFile();
}
