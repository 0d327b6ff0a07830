// Stand-in for AndEngine: ITextureAtlasBuilder.TextureAtlasBuilderException, under the name the code imports.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class ITextureAtlasBuilder$TextureAtlasBuilderException extends Exception {
}
