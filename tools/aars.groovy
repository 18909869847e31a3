// Runs inside mvn (gmavenplus-plugin, phase initialize, after Maven resolved the dependencies).
// For every resolved dependency of type aar: unzip it once to target/aars/<groupId>_<artifactId>/,
// then point the Artifact at its classes.jar and give it an ArtifactHandler with addedToClasspath=true.
// Maven then puts classes.jar on every class path it builds later from project.artifacts
// (maven-compiler-plugin, kotlin-maven-plugin incl. kapt, surefire), with the artifact's own scope.
// Writes target/aars/index.tsv: scope, dir, manifest package, for the aapt step.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def out = new File(project.build.directory, 'aars')
out.mkdirs()
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'jar'
handler.language = 'java'
def index = new StringBuilder()
int n = 0
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(out, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.version')
    if (!stamp.exists() || stamp.text != a.version) {
        if (dir.exists()) dir.deleteDir()
        dir.mkdirs()
        new java.util.zip.ZipFile(a.file).withCloseable { z ->
            z.entries().each { e ->
                def f = new File(dir, e.name)
                if (!f.canonicalPath.startsWith(dir.canonicalPath)) return
                if (e.directory) { f.mkdirs(); return }
                f.parentFile.mkdirs()
                f.withOutputStream { o -> o << z.getInputStream(e) }
            }
        }
        stamp.text = a.version
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = handler
        n++
    }
    // AAR libs/*.jar are not handled (none in the androidx/material set used here)
    def mf = new File(dir, 'AndroidManifest.xml')
    def pkg = mf.exists() ? (mf.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : '' } : ''
    index << "${a.scope}\t${dir}\t${pkg}\t${new File(dir, 'res').isDirectory()}\n"
}
new File(out, 'index.tsv').text = index.toString()
log.info("aars.groovy: ${n} AAR classes.jar put on the class path; index at ${out}/index.tsv")
