/*
 * Runs a BIRT report design and renders its output into a stream the caller supplies. printStream
 * opens the design from the context and creates a run-and-render task. It then sets the output
 * format, target stream, app context and parameters, runs the task and closes it. renderOption
 * maps the context's report type to the engine's format name.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt;

import java.io.IOException;
import java.io.OutputStream;

import javax.annotation.Nonnull;

import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.RenderOption;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Birt {

  @Autowired
  private IReportEngine reportEngine;

  public void printStream(@Nonnull BirtReportContext ctx, @Nonnull OutputStream outputStream) throws IOException, EngineException {

    IReportRunnable runnable = reportEngine.openReportDesign(ctx.getDesignStream());
    IRunAndRenderTask runAndRenderTask = reportEngine.createRunAndRenderTask(runnable);
    // The task is closed in finally, so it is released even when setup or run throws. The output
    // stream is not closed here and stays with the caller.
    try {

      RenderOption renderOption = new RenderOption();
      renderOption.setOutputFormat(renderOption(ctx));
      renderOption.setOutputStream(outputStream);

      runAndRenderTask.setRenderOption(renderOption);
      runAndRenderTask.setAppContext(ctx.getAppContext());
      runAndRenderTask.setParameterValues(ctx.getParameter());

      runAndRenderTask.run();
    } finally {
      runAndRenderTask.close();
    }

  }

  private String renderOption(@Nonnull BirtReportContext ctx) {

    // HTML maps to "html" and PDF to "pdf", and any other constant throws. A null report type
    // makes the switch throw NullPointerException.
    switch (ctx.getReportType()) {
    case HTML:
      return "html";
    case PDF:
      return "pdf";
    default:
      throw new IllegalArgumentException("Nie zaimplementowano dla " + ctx.getReportType());
    }
  }

}
